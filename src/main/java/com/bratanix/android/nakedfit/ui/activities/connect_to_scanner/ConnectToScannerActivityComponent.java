/*
 * Declares the activity-scoped component for the connect-to-scanner screen, built on AppComponent
 * plus the shared base view module and this screen's ViewModule.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, ConnectToScanner.ViewModule.class})
public interface ConnectToScannerActivityComponent {

    void inject(ConnectToScannerActivity activity);
}
