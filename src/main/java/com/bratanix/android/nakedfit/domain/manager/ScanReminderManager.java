/*
 * Builds a fixed notification up front, packs it with its id and the reminder data into a Bundle,
 * and hands that Bundle to AlarmManager inside a broadcast PendingIntent aimed at
 * NotificationPublisher, set to repeat daily. Cancelling works because stopReminder rebuilds a
 * PendingIntent for the same receiver and request code, which the system treats as the same one
 * whatever its extras hold.
 */
package com.bratanix.android.nakedfit.domain.manager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.ui.broadcast.NotificationPublisher;

import java.util.Calendar;

/**
 * Schedules the daily scan reminder alarm, which NotificationPublisher turns into a notification on
 * the reminder's days, and cancels it.
 */
public class ScanReminderManager {

    /**
     * Used for both the broadcast PendingIntent and the activity PendingIntent. These are of
     * different kinds, so sharing the value does not make them collide.
     */
    private static final int REMINDER_REQUEST_CODE = 2001;
    private static final int REMINDER_NOTIFICATION_ID = 2001;

    /**
     * Replaces any earlier reminder: the alarm fires every day at the reminder's time, starting
     * with the next time that hour and minute come round.
     */
    public static void scheduleReminder(Context context, ScanReminderData scanReminderData) {
        Bundle bundle = new Bundle();
        // The notification is built now and travels parcelled, so its texts are fixed at the
        // moment of scheduling. A change of language shows only once the reminder is scheduled
        // again.
        bundle.putParcelable(NotificationPublisher.NOTIFICATION, buildNotification(context));
        bundle.putInt(NotificationPublisher.NOTIFICATION_ID, REMINDER_NOTIFICATION_ID);
        bundle.putSerializable(NotificationPublisher.NOTIFICATION_DATA, scanReminderData);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, scanReminderData.getHour());
        calendar.set(Calendar.MINUTE, scanReminderData.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: with a reminder at 08:30 and the time now 09:00, today's 08:30 has passed, so
        // the first alarm is set for tomorrow at 08:30. A time exactly equal to now also moves to
        // tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device. Repeating alarms are inexact
        // on newer Android, so delivery can drift from the set minute.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                getReminderIntent(context, bundle));
    }

    public static void stopReminder(Context context) {
        // A null bundle still finds the scheduled intent, because PendingIntent matching ignores
        // extras.
        PendingIntent pendingIntent = getReminderIntent(context, null);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well removes it from the system, so a later lookup does
        // not return a stale one.
        pendingIntent.cancel();
    }

    private static PendingIntent getReminderIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NotificationPublisher.class);
        if (bundle != null) {
            intent.putExtra(NotificationPublisher.NOTIFICATION_BUNDLE, bundle);
        }
        // FLAG_UPDATE_CURRENT makes a new schedule replace the stored extras instead of keeping
        // the old ones. FLAG_IMMUTABLE is required on recent Android.
        return PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Notification buildNotification(Context context) {
        String channelId = context.getString(R.string.scan_reminder_channel_id);
        // Notification channels exist only from Android O onward. Creating a channel whose id
        // already exists does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.scan_reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent openApp = PendingIntent.getActivity(context, REMINDER_REQUEST_CODE, launchIntent,
                PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.scan_reminder_notification_title))
                .setContentText(context.getString(R.string.scan_reminder_notification_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
    }
}
