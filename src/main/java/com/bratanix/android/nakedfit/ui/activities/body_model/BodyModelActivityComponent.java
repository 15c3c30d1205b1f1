/*
 * Dagger component scoped per activity. It takes shared bindings from AppComponent, adds the base
 * view module and BodyModel.ViewModule, and fills the injectable fields of the BodyModelActivity
 * passed to inject.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, BodyModel.ViewModule.class})
public interface BodyModelActivityComponent {
    void inject(BodyModelActivity into);
}
