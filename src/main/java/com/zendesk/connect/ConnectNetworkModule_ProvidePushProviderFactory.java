package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConnectNetworkModule_ProvidePushProviderFactory implements Factory<PushProvider> {
  private final ConnectNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ConnectNetworkModule_ProvidePushProviderFactory(ConnectNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushProvider get() {
    // The client provider is called before the Gson provider, and both run before the module
    // method. A null PushProvider throws NullPointerException.
    return Preconditions.checkNotNull(module.providePushProvider(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushProvider> create(ConnectNetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ConnectNetworkModule_ProvidePushProviderFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Unlike get(), this returns a null result unchecked.
   */
  public static PushProvider proxyProvidePushProvider(ConnectNetworkModule instance,
      OkHttpClient client, Gson gson) {
    return instance.providePushProvider(client, gson);
  }
}
