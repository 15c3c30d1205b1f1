/*
 * Supplies an EventProvider that the module builds from an OkHttpClient and a Gson, both fetched
 * through providers. The constructor and create() only store the three references, so neither
 * provider is called until get(); each get() calls both of them and the module again and keeps
 * nothing between calls. The static proxy takes the client and Gson directly and skips both
 * providers.
 */
package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConnectNetworkModule_ProvideEventProviderFactory implements Factory<EventProvider> {
  private final ConnectNetworkModule module;

  /**
   * Asked once per get(); whether every call returns the same client is up to this provider.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ConnectNetworkModule_ProvideEventProviderFactory(ConnectNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EventProvider get() {
    // The client provider is called before the Gson provider, and both run before the module
    // method. A null EventProvider throws NullPointerException.
    return Preconditions.checkNotNull(module.provideEventProvider(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProvider> create(ConnectNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ConnectNetworkModule_ProvideEventProviderFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Unlike get(), this returns a null result unchecked.
   */
  public static EventProvider proxyProvideEventProvider(ConnectNetworkModule instance,
      OkHttpClient client, Gson gson) {
    return instance.provideEventProvider(client, gson);
  }
}
