/*
 * Shows a progress view whose message depends on one boolean set through newInstance: the deleting
 * text when true, the loading text when false.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bratanix.android.nakedfit.R;

/**
 * A spinner shown while a scan loads, or while one is deleted.
 */
public class ScanLoadingProgressDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_FOR_DELETE = "forDelete";

    /**
     * The flag is kept in the arguments bundle so the message stays the same after the framework
     * recreates the dialog.
     */
    public static ScanLoadingProgressDialog newInstance(boolean isForDelete) {
        ScanLoadingProgressDialog dialog = new ScanLoadingProgressDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FOR_DELETE, isForDelete);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The message set next reads the flag back; a bundle without the key gives false, and so
        // the loading text.
        View view = inflater.inflate(R.layout.layout_progress_dialog, container, false);
        ((TextView) view.findViewById(R.id.progress_dialog_message)).setText(getArguments().getBoolean(ARG_FOR_DELETE)
                ? R.string.scan_loading_deleting : R.string.scan_loading_loading);
        return view;
    }
}
