/*
 * Forwards the token extra of a "TokenRefreshed" broadcast to the listener passed to the
 * constructor. getIntentFilter returns the filter to register the receiver with.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class RefreshTokenReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN_REFRESHED = "TokenRefreshed";
    public static final String EXTRA_TOKEN = "EToken";

    private RefreshTokenReceiverListener mReceiverHandler;

    public RefreshTokenReceiver(RefreshTokenReceiverListener receiverHandler) {
        super();
        mReceiverHandler = receiverHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        String newToken = intent.getStringExtra(EXTRA_TOKEN);
        // The action is not checked here, so the registered filter decides what arrives. The
        // listener must be non-null.
        mReceiverHandler.onTokenRefreshed(newToken);
    }

    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_TOKEN_REFRESHED);

        return filter;
    }

    public interface RefreshTokenReceiverListener {
        void onTokenRefreshed(String token);
    }
}
