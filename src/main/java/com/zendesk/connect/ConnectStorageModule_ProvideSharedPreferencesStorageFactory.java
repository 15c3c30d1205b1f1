/*
 * Supplies BaseStorage for injection by passing SharedPreferences and Gson from their providers to
 * ConnectStorageModule.provideSharedPreferencesStorage. The static create method wires up the
 * module and providers, get performs the call, and the static proxy makes it with values already
 * at hand.
 */
package com.zendesk.connect;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideSharedPreferencesStorageFactory
    implements Factory<BaseStorage> {
  private final ConnectStorageModule module;

  /**
   * The backing preferences are handed to the module on every get; this factory never reads or
   * writes them itself.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ConnectStorageModule_ProvideSharedPreferencesStorageFactory(
      ConnectStorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BaseStorage get() {
    // SharedPreferences is fetched before Gson, and nothing is cached between calls. A null
    // storage throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesStorage(sharedPreferencesProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseStorage> create(
      ConnectStorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new ConnectStorageModule_ProvideSharedPreferencesStorageFactory(
        module, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Proxies {@link ConnectStorageModule#provideSharedPreferencesStorage(SharedPreferences, Gson)
   * }.
   */
  public static BaseStorage proxyProvideSharedPreferencesStorage(
      ConnectStorageModule instance, SharedPreferences sharedPreferences, Gson gson) {
    // Unlike the queue proxies, both arguments arrive fully typed, so no cast is needed.
    return instance.provideSharedPreferencesStorage(sharedPreferences, gson);
  }
}
