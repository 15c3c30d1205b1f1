package com.bratanix.android.nakedfit.ui.activities.welcome;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped component: it takes app-wide objects from AppComponent and the two views from
 * its modules, and its only job is filling a WelcomeActivity's injected fields.
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, Welcome.ViewModule.class})
public interface WelcomeActivityComponent {
    void inject(WelcomeActivity activity);
}
