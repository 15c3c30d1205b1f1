/*
 * Copies an IBLEManager from a Provider into the protected mBleManager field of a
 * SetScanTokenOperation; injectMembers does the lookup and then delegates to the static setter.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetScanTokenOperation_MembersInjector implements MembersInjector<SetScanTokenOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public SetScanTokenOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory returning a new injector typed as MembersInjector; it behaves the same as
   * calling the constructor.
   */
  public static MembersInjector<SetScanTokenOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SetScanTokenOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SetScanTokenOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Plain assignment that overwrites any earlier value, so calling it twice leaves the last
   * manager in place.
   */
  public static void injectMBleManager(SetScanTokenOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
