/*
 * Sets the protected mBleManager field of a SubscribeToScaleConnectionStateOperation from a
 * Provider; injectMembers performs one lookup per instance and delegates the assignment to the
 * static injectMBleManager, which callers holding a manager can use directly.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeToScaleConnectionStateOperation_MembersInjector implements MembersInjector<SubscribeToScaleConnectionStateOperation> {
  /**
   * Queried on each injectMembers call instead of being resolved once, so each injection sees the
   * provider's current answer.
   */
  private final Provider<IBLEManager> mBleManagerProvider;

  public SubscribeToScaleConnectionStateOperation_MembersInjector(
      Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<SubscribeToScaleConnectionStateOperation> create(
      Provider<IBLEManager> mBleManagerProvider) {
    return new SubscribeToScaleConnectionStateOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(SubscribeToScaleConnectionStateOperation instance) {
    // Both injection paths end in the same static assignment.
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Overwrites the field with the given value without checks; a null argument leaves mBleManager
   * null.
   */
  public static void injectMBleManager(SubscribeToScaleConnectionStateOperation instance,
      IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
