/*
 * Dagger members injector for OTAWorkManager. It holds a Provider of SharedPreferencesManager and,
 * on each injectMembers call, takes a value from it and assigns it to the instance's
 * package-visible field.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTAWorkManager_MembersInjector implements MembersInjector<OTAWorkManager> {
  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public OTAWorkManager_MembersInjector(Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<OTAWorkManager> create(Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new OTAWorkManager_MembersInjector(mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OTAWorkManager instance) {
    // get() runs on every injection, so whether instances share one manager depends on the
    // provider's binding scope.
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  /**
   * Static so it can be called directly with an existing value. It relies on
   * mSharedPreferencesManager not being private.
   */
  public static void injectMSharedPreferencesManager(OTAWorkManager instance, SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
