// Stand-in for the Zendesk Connect SDK's notification builder (the SDK is not served), written from the
// component and its factories.
package com.zendesk.connect;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows a Connect message as a notification on the app's Connect channel. Tapping it starts the
 * app's {@link ConnectActionService} with the message.
 */
class NotificationBuilder {

    private final NotificationCompat.Builder mBuilder;
    private final Context mContext;

    NotificationBuilder(NotificationCompat.Builder builder, Context context) {
        mBuilder = builder;
        mContext = context;
    }

    synchronized void show(NotificationPayload payload) {
        int id = payload.getOid().hashCode();
        Intent open = new Intent(ConnectActionService.ACTION_OPEN_NOTIFICATION)
                .setPackage(mContext.getPackageName())
                .putExtra(ConnectActionService.EXTRA_PAYLOAD, payload);
        int icon = mContext.getApplicationInfo().icon;
        mBuilder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getBody())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(mContext, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManagerCompat.from(mContext).notify(id, mBuilder.build());
    }
}
