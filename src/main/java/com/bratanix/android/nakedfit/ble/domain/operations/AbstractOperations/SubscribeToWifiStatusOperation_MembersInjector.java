/*
 * Sets the protected mBleManager field of a SubscribeToWifiStatusOperation, with injectMembers
 * fetching one value from the stored Provider and delegating the write to the static setter.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToWifiStatusOperation_MembersInjector implements MembersInjector<SubscribeToWifiStatusOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToWifiStatusOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SubscribeToWifiStatusOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToWifiStatusOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToWifiStatusOperation instance) {
    // Calls get() on each injection and passes the value through unchanged.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because the injector shares the package of the
   * protected field.
   */
  public static void injectMBleManager(SubscribeToWifiStatusOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
