/*
 * Injects the presenter, internet manager and session repository into a JoinNetworkActivity
 * through the base activity's member injector, taking each value from a provider given at
 * construction. Each injectMembers call asks every provider again, so whether the activity gets a
 * shared or a fresh instance depends on the providers passed to create. Values are handed to the
 * base injector exactly as returned, with no null check here.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinNetworkActivity_MembersInjector implements MembersInjector<JoinNetworkActivity> {
  private final Provider<JoinNetworkPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public JoinNetworkActivity_MembersInjector(Provider<JoinNetworkPresenter> mPresenterProvider, Provider<InternetManager> mInternetManagerProvider, Provider<SessionRepository> mSessionRepositoryProvider) {  
      this.mPresenterProvider = mPresenterProvider;
      this.mInternetManagerProvider = mInternetManagerProvider;
      this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<JoinNetworkActivity> create(
      Provider<JoinNetworkPresenter> mPresenterProvider, 
      Provider<InternetManager> mInternetManagerProvider, 
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new JoinNetworkActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(JoinNetworkActivity instance) {
    // Same order as the component's injectJoinNetworkActivity: presenter first, then internet
    // manager, then session repository.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
