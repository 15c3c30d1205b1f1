// Stand-in for the Zendesk Connect SDK's action service (the SDK is not served): the members the app
// calls and overrides, written from its calls.
package com.zendesk.connect;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by a tapped Connect notification (intent action {@link #ACTION_OPEN_NOTIFICATION}, which
 * the app's subclass declares in its manifest). It counts the notification as opened, opens its
 * deep link or the launch activity when those defaults are on, then calls
 * {@link #onOpenNotification}.
 */
public class ConnectActionService extends Service {

    public static final String ACTION_OPEN_NOTIFICATION = "com.zendesk.connect.OPEN_NOTIFICATION";

    static final String EXTRA_PAYLOAD = "com.zendesk.connect.PAYLOAD";

    private static volatile boolean sHandleDeepLinks = true;
    private static volatile boolean sOpenLaunchActivity = true;

    public static void shouldHandleDeepLinks(boolean handleDeepLinks) {
        sHandleDeepLinks = handleDeepLinks;
    }

    public static void shouldOpenLaunchActivityByDefault(boolean openLaunchActivity) {
        sOpenLaunchActivity = openLaunchActivity;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationPayload payload = intent == null ? null
                : (NotificationPayload) intent.getSerializableExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            Connect.INSTANCE.component().actionProcessor()
                    .process(this, payload, sHandleDeepLinks, sOpenLaunchActivity);
        }
        onOpenNotification(payload);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onOpenNotification(NotificationPayload payload) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
