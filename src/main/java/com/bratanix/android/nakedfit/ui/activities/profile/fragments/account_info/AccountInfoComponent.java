/*
 * Dagger component for the account info screen, depending on AppComponent for app-wide bindings
 * and combining the base view module with AccountInfo.ViewModule.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,
    modules = {
        Base.BaseViewModule.class,
        AccountInfo.ViewModule.class })
public interface AccountInfoComponent {//clase inyectora dagger
  // Fills the fragment's injected fields and its presenter from this component's bindings.
  void inject(AccountInfoFragment accountInfoFragment);
}
