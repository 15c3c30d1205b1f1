/*
 * Supplies an InitialSetupActivity with its presenter, internet manager and session repository by
 * reading one value from each Provider and writing it through BaseActivity_MembersInjector's
 * static setters.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialSetupActivity_MembersInjector implements MembersInjector<InitialSetupActivity> {
  private final Provider<InitialSetupPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public InitialSetupActivity_MembersInjector(
      Provider<InitialSetupPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Does the same as the constructor: the three providers are only stored, and nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<InitialSetupActivity> create(
      Provider<InitialSetupPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new InitialSetupActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(InitialSetupActivity instance) {
    // Each call does a fresh get() on every provider, so whether a second injection reuses the
    // same objects depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
  }
}
