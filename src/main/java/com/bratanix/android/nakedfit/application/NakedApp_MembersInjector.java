/*
 * Fills NakedApp's package-private notification manager field from a provider. injectMembers
 * resolves the provider on every call and delegates to the static setter. That setter writes the
 * field directly, so this class must share NakedApp's package.
 */
package com.bratanix.android.nakedfit.application;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NakedApp_MembersInjector implements MembersInjector<NakedApp> {
  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  public NakedApp_MembersInjector(
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  public static MembersInjector<NakedApp> create(
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new NakedApp_MembersInjector(mNakedNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NakedApp instance) {
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  public static void injectMNakedNotificationManager(NakedApp instance,
      NakedNotificationManager mNakedNotificationManager) {
    // Overwrites any existing value, including the one NakedApp assigns itself in
    // initializeServices.
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
