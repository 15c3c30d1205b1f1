/*
 * Fills the protected mBleManager field of a StartWifiConfigurationOperation, with injectMembers
 * reading the stored Provider and passing the result to the static setter, which can also be
 * called directly with a ready value.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartWifiConfigurationOperation_MembersInjector implements MembersInjector<StartWifiConfigurationOperation> {
  /**
   * Kept as a Provider so that a value is requested on each injection rather than once when the
   * injector is built.
   */
  private final Provider<IBLEManager> mBleManagerProvider;

  public StartWifiConfigurationOperation_MembersInjector(
      Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<StartWifiConfigurationOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new StartWifiConfigurationOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(StartWifiConfigurationOperation instance) {
    // One provider lookup per instance; the value is then written by the shared static setter.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Writes the field with no checks, relying on same-package access to the protected member.
   */
  public static void injectMBleManager(StartWifiConfigurationOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
