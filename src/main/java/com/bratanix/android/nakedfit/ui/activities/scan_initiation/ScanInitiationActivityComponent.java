/*
 * Dagger component for the scan initiation activity; it builds on AppComponent, adds the base and
 * scan view modules and injects the activity's fields.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, ScanInitiation.ViewModule.class})
public interface ScanInitiationActivityComponent {
    void inject(ScanInitiationActivity scanInitiationActivity);
}
