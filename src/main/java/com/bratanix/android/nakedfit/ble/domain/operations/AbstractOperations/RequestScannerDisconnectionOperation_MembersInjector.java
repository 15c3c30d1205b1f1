/*
 * Sets the protected mBleManager field of a RequestScannerDisconnectionOperation, taking the value
 * from a stored Provider in injectMembers or from the caller in the static injectMBleManager,
 * which injectMembers itself delegates to.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestScannerDisconnectionOperation_MembersInjector implements MembersInjector<RequestScannerDisconnectionOperation> {
  /**
   * Held for the injector's lifetime and queried on every injectMembers call rather than once at
   * construction.
   */
  private final Provider<IBLEManager> mBleManagerProvider;

  public RequestScannerDisconnectionOperation_MembersInjector(
      Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<RequestScannerDisconnectionOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new RequestScannerDisconnectionOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(RequestScannerDisconnectionOperation instance) {
    // Fetches a fresh value from the provider per call and hands it to the static setter, so both
    // injection paths share one assignment.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Works because the field is protected and this class shares its package.
   */
  public static void injectMBleManager(RequestScannerDisconnectionOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
