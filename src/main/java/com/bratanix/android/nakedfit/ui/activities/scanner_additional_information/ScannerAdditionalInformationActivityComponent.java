/*
 * Declares the activity-scoped component for this screen: it depends on AppComponent and combines
 * the base view module with the screen's own view module.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {Base.BaseViewModule.class, ScannerAdditionalInformation.ViewModule.class}
)
public interface ScannerAdditionalInformationActivityComponent {
    void inject(ScannerAdditionalInformationActivity activity);
}
