/*
 * Supplies the Gson-backed converter for User values. get draws a Gson from the provider, hands it
 * to ConnectModule.provideUserConverter and throws NullPointerException if the module returns
 * null.
 */
package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvideUserConverterFactory implements Factory<GsonConverter<User>> {
  private final ConnectModule module;

  private final Provider<Gson> gsonProvider;

  public ConnectModule_ProvideUserConverterFactory(ConnectModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverter<User> get() {
    // No result is stored here, so each call invokes the module again with a Gson read afresh from
    // the provider.
    return Preconditions.checkNotNull(module.provideUserConverter(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverter<User>> create(ConnectModule module,
      Provider<Gson> gsonProvider) {
    return new ConnectModule_ProvideUserConverterFactory(module, gsonProvider);
  }

  public static GsonConverter<User> proxyProvideUserConverter(ConnectModule instance, Gson gson) {
    return instance.provideUserConverter(gson);
  }
}
