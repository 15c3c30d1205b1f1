/*
 * Dagger component for ScannerStatusActivity: it draws bindings from AppComponent plus the base
 * and screen view modules, and inject fills the activity's @Inject fields.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {
        Base.BaseViewModule.class,
        ScannerStatus.ViewModule.class
})
public interface ScannerStatusActivityComponent {

    void inject(ScannerStatusActivity activity);

}
