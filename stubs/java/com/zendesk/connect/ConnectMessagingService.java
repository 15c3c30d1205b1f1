// Stand-in for the Zendesk Connect SDK's messaging service (the SDK is not served): the hooks the app
// overrides, written from its calls, on firebase-messaging's FirebaseMessagingService.
package com.zendesk.connect;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the app's FCM messages. A Connect message becomes a {@link NotificationPayload}, is
 * counted as received and shown as a notification whose tap starts the app's
 * {@link ConnectActionService}; any other message goes to {@link #handleNonConnectNotification}.
 */
public class ConnectMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ConnectComponent component = Connect.INSTANCE.component();
        NotificationPayload payload = component.notificationProcessor().parse(remoteMessage.getData());
        if (payload == null) {
            handleNonConnectNotification(remoteMessage);
            return;
        }
        onNotificationReceived(payload);
        component.metricsProcessor().received(payload);
        component.notificationProcessor().display(payload);
        onNotificationDisplayed(payload);
    }

    /** Keeps the token FCM hands this install, for the next push registration. */
    @Override
    public void onNewToken(String token) {
        Connect.INSTANCE.component().instanceId().setToken(token);
    }

    public void handleNonConnectNotification(RemoteMessage remoteMessage) {
    }

    public void onNotificationReceived(NotificationPayload notification) {
    }

    public void onNotificationDisplayed(NotificationPayload notification) {
    }
}
