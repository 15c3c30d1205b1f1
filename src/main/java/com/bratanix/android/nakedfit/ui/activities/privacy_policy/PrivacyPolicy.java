package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import dagger.Module;
import dagger.Provides;

public interface PrivacyPolicy {

  interface View { }

  interface Presenter { }

  /**
   * Supplies the PrivacyPolicy.View that PrivacyPolicyPresenter receives. The instance given to the
   * constructor is returned unchanged.
   */
  @Module
  class ViewModule {

    private final View mView;

    public ViewModule(View view) {
      mView = view;
    }

    @Provides
    View provideView() {
      return mView;
    }
  }
}
