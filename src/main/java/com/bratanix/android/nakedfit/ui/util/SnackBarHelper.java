package com.bratanix.android.nakedfit.ui.util;

import android.app.Activity;
import android.view.View;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.util.SnackBarData;
import com.google.android.material.snackbar.Snackbar;

/**
 * Builds the snackbars a screen shows for a SnackBarData. The caller shows and dismisses them.
 */
public class SnackBarHelper {

    /**
     * Placed in the screen's snackbar_container when it has one, else over its content. A
     * no-internet snackbar stays until it is dismissed.
     */
    public static Snackbar createSnackBar(Activity activity, SnackBarData data) {
        View container = activity.findViewById(R.id.snackbar_container);
        if (container == null) {
            container = activity.findViewById(android.R.id.content);
        }
        String message = data.getMessage();
        if (message == null) {
            message = activity.getString(R.string.no_internet_message);
        }
        return Snackbar.make(container, message, Snackbar.LENGTH_INDEFINITE);
    }
}
