/*
 * On device boot, rebuilds a scan reminder from saved preferences. onReceive first injects the
 * preference store and the session repository. Then, for the boot-completed action, it reads the
 * current user's active flag and saved reminder data and passes the data to the reminder manager
 * for scheduling.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.manager.ScanReminderManager;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import javax.inject.Inject;

public class BootReceiver extends BroadcastReceiver {

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;
    @Inject
    SessionRepository mSessionRepository;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The fields are filled here on every broadcast, so injection must run before
        // scheduleScanReminder reads them.
        injectDependencies();

        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleScanReminder(context);
        }

    }

    private void injectDependencies() {
        DaggerBootReceiverComponent.builder()
                .appComponent(NakedApp.getAppComponent())
                .build()
                .inject(this);
    }

    private void scheduleScanReminder(Context context) {

        // Both keys end with the current user's id, so each user's reminder setting is stored
        // separately. A null stored reminder is skipped instead of being scheduled.
        if(mSharedPreferencesManager.getBoolean("SPScanReminderActive" + mSessionRepository.getCurrentUser().getId())) {
            ScanReminderData scanReminderData = mSharedPreferencesManager.get("SPScanReminderData" + mSessionRepository.getCurrentUser().getId(), ScanReminderData.class);
            if(scanReminderData != null)
                ScanReminderManager.scheduleReminder(context, scanReminderData);
        }

    }

}
