/*
 * Fills mBleManager on UnsubscribeFromScannerStateOperation instances. One Provider is kept for
 * the injector's lifetime; injectMembers fetches a manager from it and forwards it to
 * injectMBleManager, the static setter that can also be called on its own with an explicit
 * manager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromScannerStateOperation_MembersInjector implements MembersInjector<UnsubscribeFromScannerStateOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromScannerStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromScannerStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromScannerStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromScannerStateOperation instance) {
    // The provider is consulted on every call and its result is not cached by this class.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeFromScannerStateOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
