/*
 * Fills the three fields RejoinNetworkActivity inherits from BaseActivity: the presenter, the
 * InternetManager and the SessionRepository. The providers are fixed at construction.
 * injectMembers asks each provider for a value at the moment of injection and delegates the field
 * writes to BaseActivity_MembersInjector.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejoinNetworkActivity_MembersInjector implements MembersInjector<RejoinNetworkActivity> {
  private final Provider<RejoinNetworkPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public RejoinNetworkActivity_MembersInjector(Provider<RejoinNetworkPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<RejoinNetworkActivity> create(
      Provider<RejoinNetworkPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new RejoinNetworkActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(RejoinNetworkActivity instance) {
    // Each get() runs here, once per injectMembers call, so values are resolved when the activity
    // is injected, not when this injector is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
