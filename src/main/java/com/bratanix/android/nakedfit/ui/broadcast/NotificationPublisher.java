/*
 * Shows a scheduled reminder notification when its broadcast arrives, but only for the right user
 * on the right day. The intent carries a bundle with the serialized reminder data, a prebuilt
 * Notification and its id. After injecting the session repository, onReceive checks login, user id
 * and weekday before posting.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import java.util.Calendar;

import javax.inject.Inject;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Keys into the intent and its bundle; the sender must use the same names.
     */
    public static String NOTIFICATION_ID = "NotificationId";
    public static String NOTIFICATION = "Notification";
    public static String NOTIFICATION_BUNDLE = "NotificationBundle";
    public static String NOTIFICATION_DATA = "NotificationData";

    @Inject
    SessionRepository mSessionRepository;

    @Override
    public void onReceive(Context context, Intent intent) {

        injectDependencies();

        Bundle bundle = intent.getBundleExtra(NOTIFICATION_BUNDLE);
        ScanReminderData scanReminderData = (ScanReminderData) bundle.getSerializable(NOTIFICATION_DATA);
        Calendar calendar = Calendar.getInstance();
        // Calendar weekday, from 1 for Sunday through 7 for Saturday, compared against the
        // reminder's stored days.
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        // All three conditions must hold. A reminder saved by another user, or for another
        // weekday, is dropped without any notice.
        if(mSessionRepository.isUserLoggedIn() && scanReminderData.getUserId() == mSessionRepository.getCurrentUser().getId() && scanReminderData.getDays().contains(day)) {

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            Notification notification = bundle.getParcelable(NOTIFICATION);
            int notificationId = bundle.getInt(NOTIFICATION_ID);

            // Posting with an id that is already showing replaces the earlier notification with
            // that id.
            notificationManager.notify(notificationId, notification);

        }

    }

    private void injectDependencies() {
        DaggerNotificationPublisherComponent.builder()
                .appComponent(NakedApp.getAppComponent())
                .build()
                .inject(this);
    }

}
