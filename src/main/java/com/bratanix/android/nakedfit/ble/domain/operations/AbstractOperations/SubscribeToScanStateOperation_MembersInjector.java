/*
 * Fills the protected mBleManager field of a SubscribeToScanStateOperation; injectMembers draws
 * one value from the Provider and hands it to the static setter, which may also be called
 * directly.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToScanStateOperation_MembersInjector implements MembersInjector<SubscribeToScanStateOperation> {
  /**
   * Held for the injector's lifetime and queried anew on each injection.
   */
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToScanStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<SubscribeToScanStateOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToScanStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToScanStateOperation instance) {
    // One provider lookup per call, so repeated injection of the same instance replaces its
    // manager each time.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Plain assignment relying on same-package access to the protected field, with no null check.
   */
  public static void injectMBleManager(SubscribeToScanStateOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
