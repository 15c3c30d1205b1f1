/*
 * Provides field injection for WifiStatusOperation: it stores a Provider of IBLEManager and, on
 * each injectMembers call, gets one manager from it and passes it to the static setter that writes
 * the protected field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiStatusOperation_MembersInjector implements MembersInjector<WifiStatusOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public WifiStatusOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<WifiStatusOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    // Same result as the public constructor; the provider is not validated here.
    return new WifiStatusOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(WifiStatusOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(WifiStatusOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
