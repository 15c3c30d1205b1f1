/*
 * Injects the IBLEManager dependency into UpdateStateOperation: create or the constructor stores a
 * Provider, injectMembers reads it once per call, and injectMBleManager assigns the field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStateOperation_MembersInjector implements MembersInjector<UpdateStateOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UpdateStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UpdateStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UpdateStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UpdateStateOperation instance) {
    // The provider is read before the instance is touched, so a null instance still triggers the
    // lookup.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UpdateStateOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
