/*
 * Fills an AboutActivity's injected fields from four providers. The presenter, internet manager
 * and session repository go through BaseActivity's injector helpers, while the social media
 * manager is set directly on the activity. Each injectMembers call asks every provider for a value
 * through get(), so whether instances are shared depends on how the providers are scoped.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SocialMediaManager> mSocialMediaManagerProvider;

  public AboutActivity_MembersInjector(
      Provider<AboutPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSocialMediaManagerProvider = mSocialMediaManagerProvider;
  }

  /**
   * Static entry point that returns a new injector holding the four given providers.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider) {
    return new AboutActivity_MembersInjector(
        mPresenterProvider,
        mInternetManagerProvider,
        mSessionRepositoryProvider,
        mSocialMediaManagerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Base-class fields are set first, then the field declared in AboutActivity. Each get() runs
    // at this point, so if a provider throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSocialMediaManager(instance, mSocialMediaManagerProvider.get());
  }

  public static void injectMSocialMediaManager(
      AboutActivity instance, SocialMediaManager mSocialMediaManager) {
    // Writes the package-visible field directly, which is why this helper sits in the same package
    // as AboutActivity.
    instance.mSocialMediaManager = mSocialMediaManager;
  }
}
