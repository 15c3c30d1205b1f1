/*
 * Activity-scoped Dagger component for OOBEActivity. It draws shared services from AppComponent
 * and the base and OOBE views from the two listed modules.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {Base.BaseViewModule.class, OOBE.ViewModule.class}
)
public interface OOBEActivityComponent {
    void inject(OOBEActivity oobeActivity);
}
