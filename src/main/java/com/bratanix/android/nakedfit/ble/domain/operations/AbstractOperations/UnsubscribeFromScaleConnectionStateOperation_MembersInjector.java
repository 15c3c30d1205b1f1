/*
 * Supplies UnsubscribeFromScaleConnectionStateOperation with its IBLEManager: the injector keeps
 * one Provider, injectMembers calls Provider.get once per instance and passes the result to the
 * static injectMBleManager, which assigns the protected field directly because both classes share
 * a package.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromScaleConnectionStateOperation_MembersInjector implements MembersInjector<UnsubscribeFromScaleConnectionStateOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromScaleConnectionStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromScaleConnectionStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromScaleConnectionStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromScaleConnectionStateOperation instance) {
    // A null provider passed to create or the constructor only fails here, with a
    // NullPointerException on get.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeFromScaleConnectionStateOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
