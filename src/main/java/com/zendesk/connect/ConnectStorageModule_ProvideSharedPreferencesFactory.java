package com.zendesk.connect;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SharedPreferences, which the module opens from a Context. Each get() asks the
 * Context provider again.
 */
public final class ConnectStorageModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ConnectStorageModule module;

  private final Provider<Context> contextProvider;

  public ConnectStorageModule_ProvideSharedPreferencesFactory(
      ConnectStorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context provider runs before the module method. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      ConnectStorageModule module, Provider<Context> contextProvider) {
    return new ConnectStorageModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideSharedPreferences(Context) }. */
  public static SharedPreferences proxyProvideSharedPreferences(
      ConnectStorageModule instance, Context context) {
    // The Context is already typed, so no cast is needed here. The result is not checked for null.
    return instance.provideSharedPreferences(context);
  }
}
