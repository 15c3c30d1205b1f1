/*
 * Fills the protected mBleManager field of an InitDeviceForScanOperation, either per instance
 * through injectMembers, which pulls a value from the stored Provider, or directly through the
 * static setter with a value the caller already holds.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitDeviceForScanOperation_MembersInjector implements MembersInjector<InitDeviceForScanOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public InitDeviceForScanOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<InitDeviceForScanOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new InitDeviceForScanOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(InitDeviceForScanOperation instance) {
    // Calls get() on each injection, so every instance receives whatever the provider hands out at
    // that moment.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because this class sits in the same package as the
   * protected field.
   */
  public static void injectMBleManager(InitDeviceForScanOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
