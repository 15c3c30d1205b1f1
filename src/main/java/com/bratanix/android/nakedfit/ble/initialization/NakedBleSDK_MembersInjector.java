/*
 * Fills NakedBleSDK's scanner-manager field from a provider each time Dagger injects an instance.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NakedBleSDK_MembersInjector implements MembersInjector<NakedBleSDK> {
  private final Provider<INakedScannerManager> mNakedScannerManagerProvider;

  public NakedBleSDK_MembersInjector(
      Provider<INakedScannerManager> mNakedScannerManagerProvider) {
    this.mNakedScannerManagerProvider = mNakedScannerManagerProvider;
  }

  public static MembersInjector<NakedBleSDK> create(
      Provider<INakedScannerManager> mNakedScannerManagerProvider) {
    return new NakedBleSDK_MembersInjector(mNakedScannerManagerProvider);
  }

  @Override
  public void injectMembers(NakedBleSDK instance) {
    // The provider is asked on every injection; whether separate instances share one manager
    // depends on that provider's scope.
    injectMNakedScannerManager(instance, mNakedScannerManagerProvider.get());
  }

  public static void injectMNakedScannerManager(
      NakedBleSDK instance, INakedScannerManager mNakedScannerManager) {
    // Writes the field directly from another class in the package, so the field cannot be private.
    instance.mNakedScannerManager = mNakedScannerManager;
  }
}
