/*
 * Fills the mBleManager field of an UnsubscribeAllOperations instance from a Provider held by this
 * injector; create and the constructor build the injector, and injectMembers pulls one value per
 * call and hands it to the static setter.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeAllOperations_MembersInjector implements MembersInjector<UnsubscribeAllOperations> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeAllOperations_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeAllOperations> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeAllOperations_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeAllOperations instance) {
    // A null instance throws NullPointerException in the setter, after the provider lookup has
    // already run.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeAllOperations instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
