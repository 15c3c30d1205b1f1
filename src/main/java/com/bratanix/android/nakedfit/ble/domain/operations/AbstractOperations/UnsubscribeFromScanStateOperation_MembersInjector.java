/*
 * Injects IBLEManager into UnsubscribeFromScanStateOperation objects. The stored Provider is read
 * lazily: nothing is fetched when the injector is made, only when injectMembers runs, and that
 * value is passed on to the static field setter.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromScanStateOperation_MembersInjector implements MembersInjector<UnsubscribeFromScanStateOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromScanStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromScanStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromScanStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromScanStateOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeFromScanStateOperation instance, IBLEManager mBleManager) {
    // Direct write to the protected field with no null check, so a null manager is stored as is.
    instance.mBleManager = mBleManager;
  }
}
