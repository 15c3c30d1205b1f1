package com.bratanix.android.nakedfit.ui.util;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Sets up the action bar from a fragment's own toolbar, and switches its navigation icon.
 */
public class ToolbarUtils {

    /**
     * Uses the toolbar with the given id in the fragment's view as its activity's action bar.
     */
    public static void initializeToolbar(Fragment fragment, boolean displayBackButton, String title, int toolbarId) {
        AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
        Toolbar toolbar = fragment.getView() != null ? fragment.getView().findViewById(toolbarId) : null;
        if (toolbar == null) {
            toolbar = activity.findViewById(toolbarId);
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayBackButton);
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
    }

    /**
     * Shows the given drawable as the up button, e.g. a close icon while editing.
     */
    public static void changeToolbarIcon(AppCompatActivity activity, int drawableRes) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawableRes);
        }
    }

    /**
     * Puts the default back arrow back as the up button.
     */
    public static void setBackButton(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(null);
        }
    }
}
