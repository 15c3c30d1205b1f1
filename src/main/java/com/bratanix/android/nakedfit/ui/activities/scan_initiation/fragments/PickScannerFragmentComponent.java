/*
 * Dagger component that injects PickScannerFragment by combining the bindings of the app component
 * with the base view module and the PickScanner view module. It is activity-scoped, the same scope
 * as PickScannerPresenter.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@Component(
        modules = {
                Base.BaseViewModule.class,
                PickScanner.ViewModule.class
        },
        dependencies = AppComponent.class)
@ActivityScoped
public interface PickScannerFragmentComponent{

    void inject(PickScannerFragment mainFragment);
}
