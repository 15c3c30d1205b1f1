/*
 * Copies an IBLEManager from a stored Provider into the protected field of a
 * SubscribeToScanErrorsOperation, with injectMembers doing the lookup and the static setter doing
 * the write.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToScanErrorsOperation_MembersInjector implements MembersInjector<SubscribeToScanErrorsOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToScanErrorsOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory, equivalent to the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SubscribeToScanErrorsOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToScanErrorsOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToScanErrorsOperation instance) {
    // Calls get() once per injected instance and passes the result straight to the setter.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Compiles because the field is protected and this class is in the same package.
   */
  public static void injectMBleManager(SubscribeToScanErrorsOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
