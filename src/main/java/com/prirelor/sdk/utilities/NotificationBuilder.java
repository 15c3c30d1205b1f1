package com.prirelor.sdk.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.prirelor.sdk.Moments;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the SDK's notifications on its own channel: the ones that actions show, and the ongoing
 * one while the Moments service runs.
 */
public class NotificationBuilder {

    private static final String CHANNEL_ID = "moments";
    private static final String CHANNEL_NAME = "Moments";
    private static final int PERSISTENT_NOTIFICATION_ID = 1;
    private static final AtomicInteger NEXT_NOTIFICATION_ID = new AtomicInteger(PERSISTENT_NOTIFICATION_ID + 1);

    /**
     * Shows a notification. Tapping it opens destination: a Prirelor link in Prirelor (or its
     * store page when it is not installed), any other link through ACTION_VIEW. An empty
     * destination opens nothing.
     *
     * @param drawableRes the small icon, or 0 for the default icon
     */
    public static void buildNotification(Context context, String title, String message, int drawableRes,
                                         String destination, boolean isPrirelorLink) {
        int notificationId = NEXT_NOTIFICATION_ID.getAndIncrement();
        NotificationCompat.Builder builder = newBuilder(context)
                .setSmallIcon(drawableRes != 0 ? drawableRes : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        Intent intent = null;
        if (isPrirelorLink) {
            intent = Moments.prirelorIntent(context, destination);
        } else if (destination != null && destination.length() > 0) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(destination));
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }

        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    /**
     * Shows the ongoing notification that tells the user Moments is running.
     */
    public static void buildPersistentMomentsNotification(Context context) {
        NotificationManagerCompat.from(context).notify(PERSISTENT_NOTIFICATION_ID, newBuilder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(CHANNEL_NAME)
                .setContentText("Moments is running")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    public static void cancelPersistentMomentsNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(PERSISTENT_NOTIFICATION_ID);
    }

    private static NotificationCompat.Builder newBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }
}
