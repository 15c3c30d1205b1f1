/*
 * Supplies the IBLEManager of a SubscribeToInternalErrorsOperation: injectMembers asks the stored
 * Provider for a value and passes it to the static setter, which assigns the protected field and
 * can also be called directly.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToInternalErrorsOperation_MembersInjector implements MembersInjector<SubscribeToInternalErrorsOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToInternalErrorsOperation_MembersInjector(
      Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor and returns the injector as a MembersInjector.
   */
  public static MembersInjector<SubscribeToInternalErrorsOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToInternalErrorsOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToInternalErrorsOperation instance) {
    // Requests a value from the provider every time, so injecting two instances makes two get()
    // calls.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Direct field write, allowed because the injector and the protected field share a package.
   */
  public static void injectMBleManager(SubscribeToInternalErrorsOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
