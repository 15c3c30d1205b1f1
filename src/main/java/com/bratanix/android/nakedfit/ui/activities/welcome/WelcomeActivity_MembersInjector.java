/*
 * Fills the three base-class fields of a WelcomeActivity from providers passed in at creation.
 * injectMembers takes one presenter, one internet manager and one session repository and writes
 * each through BaseActivity_MembersInjector. Every injectMembers call invokes get() again on all
 * three providers, so whether two injections share objects depends on the providers given to
 * create.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public WelcomeActivity_MembersInjector(
      Provider<WelcomePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor; it keeps the provider order presenter,
   * internet manager, session repository.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new WelcomeActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Sets the presenter first; the three setters are independent, so a provider that throws
    // leaves the later fields unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(
        instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
  }
}
