/*
 * Activity-scoped Dagger component that injects AboutActivity, taking app-wide bindings from
 * AppComponent plus the base and About view modules.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, About.ViewModule.class})
public interface AboutComponent {

    void inject(AboutActivity aboutActivity);
}
