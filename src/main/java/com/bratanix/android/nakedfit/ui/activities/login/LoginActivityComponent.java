/*
 * Declares the activity-scoped login graph, built from AppComponent plus the base and login view
 * modules. Its only operation fills a LoginActivity's injected fields.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, Login.ViewModule.class})
public interface LoginActivityComponent {
    void inject(LoginActivity activity);

}
