/*
 * Supplies the Gson-backed converter for String values by passing a Gson from its provider to
 * ConnectModule.provideGsonConverter on each get call. A null from the module becomes a
 * NullPointerException.
 */
package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvideGsonConverterFactory implements Factory<GsonConverter<String>> {
  private final ConnectModule module;

  private final Provider<Gson> gsonProvider;

  public ConnectModule_ProvideGsonConverterFactory(ConnectModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverter<String> get() {
    return Preconditions.checkNotNull(module.provideGsonConverter(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverter<String>> create(ConnectModule module,
      Provider<Gson> gsonProvider) {
    return new ConnectModule_ProvideGsonConverterFactory(module, gsonProvider);
  }

  /**
   * Skips the provider and the null check, and uses the Gson supplied by the caller as it is.
   */
  public static GsonConverter<String> proxyProvideGsonConverter(ConnectModule instance, Gson gson) {
    return instance.provideGsonConverter(gson);
  }
}
