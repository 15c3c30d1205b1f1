/*
 * Turns three broadcast actions into calls on a listener interface that the receiving Context must
 * implement. getIntentFilter builds the filter holding exactly those three actions, to use when
 * registering this receiver. If the Context does not implement OTAStatusReceiverListener, the cast
 * throws ClassCastException.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class OTAStatusReceiver extends BroadcastReceiver {

    public static final String OTA_STATUS_OTA_DOWNLOADING = "com.bratanix.android.nakedfit.ui.broadcast.DOWNLOADING";
    public static final String OTA_STATUS_UPDATED = "com.bratanix.android.nakedfit.ui.broadcast.UPDATED";
    public static final String OTA_STATUS_OTA_FAILURE = "com.bratanix.android.nakedfit.ui.broadcast.FAILURE";

    public OTAStatusReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A broadcast with no action is ignored. An action outside the three constants matches no
        // case and does nothing.
        if (action == null) return;

        switch (action) {
            case OTA_STATUS_OTA_DOWNLOADING:
                ((OTAStatusReceiverListener)context).showDownloadingFirmWare();
                break;
            case OTA_STATUS_UPDATED:
                ((OTAStatusReceiverListener)context).showScannerUpdated();
                break;
            case OTA_STATUS_OTA_FAILURE:
                ((OTAStatusReceiverListener)context).showUpdateFailed();
                break;
        }
    }

    /**
     * Static, so a caller can register the receiver without holding an instance.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(OTA_STATUS_OTA_DOWNLOADING);
        filter.addAction(OTA_STATUS_UPDATED);
        filter.addAction(OTA_STATUS_OTA_FAILURE);

        return filter;
    }

    public interface OTAStatusReceiverListener {
        void showDownloadingFirmWare();
        void showScannerUpdated();
        void showUpdateFailed();
    }
}
