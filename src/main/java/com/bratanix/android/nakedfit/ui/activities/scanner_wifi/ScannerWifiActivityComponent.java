/*
 * An activity-scoped component built on AppComponent and the two view modules. inject is its only
 * entry point, implemented by DaggerScannerWifiActivityComponent.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
    dependencies = AppComponent.class,
    modules = {Base.BaseViewModule.class, ScannerWifi.ViewModule.class})

public interface ScannerWifiActivityComponent {

  void inject(ScannerWifiActivity scannerWifiActivity);
}
