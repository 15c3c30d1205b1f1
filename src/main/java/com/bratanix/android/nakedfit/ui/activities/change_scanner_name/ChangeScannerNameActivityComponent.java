package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * Dagger component for this screen: it combines the base view module and this screen's view module
 * with bindings taken from AppComponent, and injects the activity.
 */
@ActivityScoped
@Component(modules = {Base.BaseViewModule.class, ChangeScannerName.ViewModule.class},
        dependencies = AppComponent.class)
public interface ChangeScannerNameActivityComponent {
    void inject(ChangeScannerNameActivity changeScannerNameActivity);
}
