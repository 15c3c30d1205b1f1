package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * One component is built per activity; the presenter is shared only within it.
 */
@ActivityScoped
@Component(
    dependencies = AppComponent.class,
    modules = {
        Base.BaseViewModule.class,
        PrivacyPolicy.ViewModule.class
      }
)
public interface PrivacyPolicyComponent {

  void inject(PrivacyPolicyActivity privacyPolicyActivity);

}
