/*
 * Activity-scoped Dagger component that takes bindings from AppComponent and the two view modules
 * to inject an InitialSetupActivity.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {
            Base.BaseViewModule.class,
            InitialSetup.ViewModule.class
        }
)
public interface InitialSetupComponent {
    // Fills the given activity's injected members.
    void inject(InitialSetupActivity activity);
}
