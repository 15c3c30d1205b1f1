/*
 * Sets the IBLEManager on UnsubscribeFromWifiStatus objects by pairing a stored Provider with a
 * static setter; injectMembers links the two by fetching one manager per call.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsubscribeFromWifiStatus_MembersInjector implements MembersInjector<UnsubscribeFromWifiStatus> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public UnsubscribeFromWifiStatus_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<UnsubscribeFromWifiStatus> create(Provider<IBLEManager> mBleManagerProvider) {
    return new UnsubscribeFromWifiStatus_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFromWifiStatus instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(UnsubscribeFromWifiStatus instance, IBLEManager mBleManager) {
    // Reachable directly because the field is protected and this class sits in the same package; a
    // null instance throws NullPointerException.
    instance.mBleManager = mBleManager;
  }
}
