package com.bratanix.android.nakedfit.infraestructure.pushNotification.processor.base;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;

import java.io.Serializable;

/**
 * A push notification of one type, with its title and message. An individual notification is shown
 * beside the others; any other one replaces the last shown of its type. Subclasses decide in
 * process how it is sent.
 */
public abstract class PushNotificationProcessor implements Serializable {

    private static int sNextIndividualId = 1;

    private final NotificationType mNotificationType;
    private final String mTitle;
    private final String mMessage;
    private final boolean mIndividual;

    public PushNotificationProcessor(NotificationType notificationType, String title, String message, boolean individual) {
        mNotificationType = notificationType;
        mTitle = title;
        mMessage = message;
        mIndividual = individual;
    }

    public abstract void process(Context context);

    /**
     * Whether a screen of the app is shown.
     */
    protected boolean isAppInForeground() {
        return NakedApp.isApplicationRunning();
    }

    /**
     * Shows the notification on the app's push channel; tapping it sends contentIntent, or does
     * nothing when it is null.
     */
    protected void sendNotification(Context context, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getString(R.string.connect_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(mTitle)
                .setContentText(mMessage)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        int id = mIndividual ? sNextIndividualId++ : 0;
        NotificationManagerCompat.from(context).notify(String.valueOf(mNotificationType), id, builder.build());
    }
}
