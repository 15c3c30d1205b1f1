/*
 * Presenter for the scan reminder screen that, beyond what BasePresenter provides, only holds an
 * injected view and a shared-preferences manager; its injectable constructor sets nothing itself.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class ScanReminderPresenter extends BasePresenter implements ScanReminder.Presenter {

    @Inject
    ScanReminder.View mView;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    ScanReminderPresenter() {
    }

}
