/*
 * Declares the activity-scoped Dagger component that supplies PostFirstScanActivity's dependencies
 * from the app component and the base and screen view modules; injectDependencies builds it and
 * calls inject.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = {
                Base.BaseViewModule.class,
                PostFirstScan.ViewModule.class
        }
)
public interface PostFirstScanComponent {
    // Fills the activity's @Inject fields, including those declared on its base class.
    void inject(final PostFirstScanActivity postFirstScanActivity);
}
