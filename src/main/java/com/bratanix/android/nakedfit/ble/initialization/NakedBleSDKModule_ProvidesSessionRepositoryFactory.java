/*
 * Dagger factory for ISessionRepository: it resolves a SharedPreferencesManager from its provider
 * and hands it to NakedBleSDKModule.providesSessionRepository, which wraps it in a
 * SessionRepositoryImpl.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import com.bratanix.android.nakedfit.ble.domain.repository.interfaces.ISessionRepository;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NakedBleSDKModule_ProvidesSessionRepositoryFactory
    implements Factory<ISessionRepository> {
  private final NakedBleSDKModule module;

  /**
   * Source of the repository's only dependency; it is held as a provider so nothing is built until
   * get is called.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NakedBleSDKModule_ProvidesSessionRepositoryFactory(
      NakedBleSDKModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ISessionRepository get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }

  public static ISessionRepository provideInstance(
      NakedBleSDKModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The preferences provider is asked on every call. That binding is unscoped in the module, so
    // each repository built here gets its own preferences manager, and each of those gets its own
    // parser.
    return proxyProvidesSessionRepository(module, sharedPreferencesManagerProvider.get());
  }

  public static NakedBleSDKModule_ProvidesSessionRepositoryFactory create(
      NakedBleSDKModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NakedBleSDKModule_ProvidesSessionRepositoryFactory(
        module, sharedPreferencesManagerProvider);
  }

  /** Proxies {@link NakedBleSDKModule#providesSessionRepository(SharedPreferencesManager)}. */
  public static ISessionRepository proxyProvidesSessionRepository(
      NakedBleSDKModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesSessionRepository(sharedPreferencesManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
