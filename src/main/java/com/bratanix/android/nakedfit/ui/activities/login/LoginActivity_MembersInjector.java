/*
 * Fills a LoginActivity's base-class fields from three providers, one per field, as a route
 * separate from the component's own inject method. create only stores the providers. Each
 * injectMembers call asks each provider once, so whether instances are shared across calls depends
 * on the providers passed in.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new LoginActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Presenter first, then the internet manager and the session repository, the same order the
    // component's injectLoginActivity uses.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(
        instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
  }
}
