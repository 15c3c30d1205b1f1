/*
 * Declares the activity-scoped Dagger component that depends on AppComponent, uses the base and
 * scan-reminder view modules, and injects ScanReminderActivity.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, ScanReminder.ViewModule.class})
public interface ScanReminderActivityComponent {
    void inject(ScanReminderActivity activity);
}
