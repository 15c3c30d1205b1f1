/*
 * Shows or hides the soft keyboard. Hiding goes through UIUtils.hideSoftwareKeyboard for whichever
 * view holds focus, and does nothing when no view does.
 */
package com.bratanix.android.nakedfit.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Hides the keyboard from the screen's focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            UIUtils.hideSoftwareKeyboard(activity, view);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
