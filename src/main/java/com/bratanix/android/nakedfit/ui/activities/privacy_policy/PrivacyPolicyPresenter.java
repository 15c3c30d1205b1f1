/*
 * Presenter for the privacy policy screen that adds no behaviour to BasePresenter; it only holds
 * the injected PrivacyPolicy.View, one instance per activity component.
 */
package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class PrivacyPolicyPresenter extends BasePresenter implements PrivacyPolicy.Presenter {

  @Inject
  PrivacyPolicy.View mView;

  @Inject
  PrivacyPolicyPresenter() {}
}
