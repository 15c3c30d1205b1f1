/*
 * Supplies the IBLEManager dependency of a RenameDeviceOperation by keeping a Provider and copying
 * one value from it into the instance's protected field each time injectMembers runs.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameDeviceOperation_MembersInjector implements MembersInjector<RenameDeviceOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public RenameDeviceOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RenameDeviceOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new RenameDeviceOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(RenameDeviceOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves mBleManager null.
   */
  public static void injectMBleManager(RenameDeviceOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
