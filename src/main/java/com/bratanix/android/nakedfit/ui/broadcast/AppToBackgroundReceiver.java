/*
 * Passes broadcasts carrying the app-to-background action on to a listener given at construction.
 * getIntentFilter builds the filter to register this receiver with, so it only fires for that
 * action.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AppToBackgroundReceiver extends BroadcastReceiver {
    public static final String ACTION_APP_TO_BACKGROUND = "AppToBackground";

    private AppToBackgroundListener mReceiverHandler;

    public AppToBackgroundReceiver(AppToBackgroundListener handler) {
        mReceiverHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every intent that arrives calls the listener; the action is not checked again here.
        mReceiverHandler.onAppToBackground();
    }

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ACTION_APP_TO_BACKGROUND);

        return intentFilter;
    }

    public interface AppToBackgroundListener {
        void onAppToBackground();
    }
}
