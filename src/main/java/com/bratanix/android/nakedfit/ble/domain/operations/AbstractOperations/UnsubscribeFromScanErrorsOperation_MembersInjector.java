/*
 * Assigns the IBLEManager field of UnsubscribeFromScanErrorsOperation. injectMembers is the
 * MembersInjector entry point and delegates to the static injectMBleManager after a single
 * Provider.get call; create is a static factory that does the same as the constructor.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromScanErrorsOperation_MembersInjector implements MembersInjector<UnsubscribeFromScanErrorsOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromScanErrorsOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromScanErrorsOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromScanErrorsOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromScanErrorsOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeFromScanErrorsOperation instance, IBLEManager mBleManager) {
    // Overwrites any earlier value, so injecting twice leaves the most recent manager in place.
    instance.mBleManager = mBleManager;
  }
}
