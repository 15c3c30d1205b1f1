/*
 * Builds a single-button alert telling the user that signing in with Facebook is gone; the button
 * only dismisses the dialog.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bratanix.android.nakedfit.R;

/**
 * Tells the user that signing in with Facebook is no longer offered.
 */
public class FacebookDeprecatedFragmentDialog extends DialogFragment {

    /**
     * A fixed string rather than the class name, so the tag stays the same if the class is
     * renamed.
     */
    public static final String TAG = "FacebookDeprecatedFragmentDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, which cannot happen here since
        // the framework calls onCreateDialog on an attached fragment.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.facebook_deprecated_title)
                .setMessage(R.string.facebook_deprecated_message)
                .setPositiveButton(R.string.facebook_deprecated_ok, (dialog, which) -> dismiss())
                .create();
    }
}
