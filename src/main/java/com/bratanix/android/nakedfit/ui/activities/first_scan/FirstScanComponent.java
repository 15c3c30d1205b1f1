/*
 * An activity-scoped component that depends on AppComponent and uses the base and scan-initiation
 * view modules; its single method fills FirstScanActivity's injected fields.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
    dependencies = AppComponent.class,
    modules = {Base.BaseViewModule.class, ScanInitiation.ViewModule.class})
public interface FirstScanComponent {

  void inject(FirstScanActivity firstScanActivity);
}
