/*
 * Injects a presenter into an existing NetworkSecurityFragment through the base fragment's
 * injector, taking it from the Provider this injector was created with.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkSecurityFragment_MembersInjector
    implements MembersInjector<NetworkSecurityFragment> {
  private final Provider<NetworkSecurityPresenter> mPresenterProvider;

  public NetworkSecurityFragment_MembersInjector(
      Provider<NetworkSecurityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NetworkSecurityFragment> create(
      Provider<NetworkSecurityPresenter> mPresenterProvider) {
    return new NetworkSecurityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NetworkSecurityFragment instance) {
    // get() is called on each injection, so whether two fragments share a presenter depends on the
    // provider passed in, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
