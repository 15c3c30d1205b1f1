/*
 * Dagger members injector for GetMirrorErrorOperation: create wraps a Provider of IBLEManager, and
 * injectMembers takes one manager from it per instance and stores it in mBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetMirrorErrorOperation_MembersInjector implements MembersInjector<GetMirrorErrorOperation> {
  private final Provider<IBLEManager> mBleManagerProvider;

  public GetMirrorErrorOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
    this.mBleManagerProvider = mBleManagerProvider;
  }

  public static MembersInjector<GetMirrorErrorOperation> create(Provider<IBLEManager> mBleManagerProvider) {
    return new GetMirrorErrorOperation_MembersInjector(mBleManagerProvider);
  }

  @Override
  public void injectMembers(GetMirrorErrorOperation instance) {
    injectMBleManager(instance, mBleManagerProvider.get());
  }

  public static void injectMBleManager(GetMirrorErrorOperation instance, IBLEManager mBleManager) {
    // Plain field write with no checks, so a null manager is stored as null and a null instance
    // throws NullPointerException.
    instance.mBleManager = mBleManager;
  }
}
