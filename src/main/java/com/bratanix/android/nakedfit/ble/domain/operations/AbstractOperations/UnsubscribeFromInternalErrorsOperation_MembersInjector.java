/*
 * Writes the IBLEManager dependency into UnsubscribeFromInternalErrorsOperation instances. The
 * Provider is stored once at construction, and each injectMembers call asks it for a value, so
 * repeated injection may yield different managers depending on how the provider scopes them.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromInternalErrorsOperation_MembersInjector implements MembersInjector<UnsubscribeFromInternalErrorsOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromInternalErrorsOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromInternalErrorsOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromInternalErrorsOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromInternalErrorsOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  /**
   * Public and static, so a caller can set the field directly with any manager, including null,
   * without going through a provider.
   */
  public static void injectMBleManager(UnsubscribeFromInternalErrorsOperation instance, IBLEManager mBleManager) {
    instance.mBleManager = mBleManager;
  }
}
