/*
 * Supplies the IBLEManager of a SubscribeToScannerStateOperation by reading a stored Provider in
 * injectMembers and writing the result through the static setter, which also accepts a manager
 * supplied by the caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToScannerStateOperation_MembersInjector implements MembersInjector<SubscribeToScannerStateOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToScannerStateOperation_MembersInjector(
      Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory wrapping the constructor and returning the injector as a MembersInjector.
   */
  public static MembersInjector<SubscribeToScannerStateOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToScannerStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToScannerStateOperation instance) {
    // Requests the manager from the provider at injection time rather than when the injector was
    // created.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Direct write to the protected field; the last call wins if it runs more than once.
   */
  public static void injectMBleManager(SubscribeToScannerStateOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
