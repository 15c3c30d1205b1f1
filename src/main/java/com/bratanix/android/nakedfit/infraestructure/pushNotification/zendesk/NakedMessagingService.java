/*
 * Hooks into the Zendesk Connect messaging service and only writes a debug log line in each of its
 * three callbacks. None of the overrides calls super, so whatever the base class does in these
 * hooks is replaced by the log call.
 */
package com.bratanix.android.nakedfit.infraestructure.pushNotification.zendesk;

import com.google.firebase.messaging.RemoteMessage;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.zendesk.connect.ConnectMessagingService;
import com.zendesk.connect.NotificationPayload;

public class NakedMessagingService extends ConnectMessagingService {
    @Override
    public void handleNonConnectNotification(RemoteMessage remoteMessage) {
        LogDNA.d("NakedMessagingService: handleNonConnectNotification");

    }

    @Override
    public void onNotificationReceived(NotificationPayload notification) {
        LogDNA.d("NakedMessagingService: onNotificationReceived");
    }

    @Override
    public void onNotificationDisplayed(NotificationPayload notification) {
        LogDNA.d("NakedMessagingService: onNotificationDisplayed");
    }
}
