/*
 * Supplies the Gson-backed converter for Event values. get fetches a Gson from its provider,
 * passes it to ConnectModule.provideEventConverter and rejects a null result with
 * NullPointerException.
 */
package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvideEventConverterFactory implements Factory<GsonConverter<Event>> {
  private final ConnectModule module;

  private final Provider<Gson> gsonProvider;

  public ConnectModule_ProvideEventConverterFactory(ConnectModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverter<Event> get() {
    // The Gson provider is consulted on every call, so the module receives whatever instance that
    // provider returns each time.
    return Preconditions.checkNotNull(module.provideEventConverter(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverter<Event>> create(ConnectModule module,
      Provider<Gson> gsonProvider) {
    return new ConnectModule_ProvideEventConverterFactory(module, gsonProvider);
  }

  public static GsonConverter<Event> proxyProvideEventConverter(ConnectModule instance, Gson gson) {
    return instance.provideEventConverter(gson);
  }
}
