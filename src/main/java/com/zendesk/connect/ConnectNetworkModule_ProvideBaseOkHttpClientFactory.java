/*
 * Produces the base OkHttpClient for the network module. It collects three outbound interceptors
 * (client, GUID and key) from their providers and passes them to
 * ConnectNetworkModule.provideBaseOkHttpClient. create assembles the factory from the module and
 * those providers. The static proxy accepts the interceptors typed as Object and casts each one
 * before calling the module. How the interceptors are attached to the client is decided by the
 * module, not here.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConnectNetworkModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ConnectNetworkModule module;

  private final Provider<ClientInterceptors.OutboundClientInterceptor> clientInterceptorProvider;

  private final Provider<ClientInterceptors.OutboundGUIDInterceptor> guidInterceptorProvider;

  private final Provider<ClientInterceptors.OutboundKeyInterceptor> privateKeyInterceptorProvider;

  public ConnectNetworkModule_ProvideBaseOkHttpClientFactory(ConnectNetworkModule module,
      Provider<ClientInterceptors.OutboundClientInterceptor> clientInterceptorProvider,
      Provider<ClientInterceptors.OutboundGUIDInterceptor> guidInterceptorProvider,
      Provider<ClientInterceptors.OutboundKeyInterceptor> privateKeyInterceptorProvider) {
    this.module = module;
    this.clientInterceptorProvider = clientInterceptorProvider;
    this.guidInterceptorProvider = guidInterceptorProvider;
    this.privateKeyInterceptorProvider = privateKeyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried in argument order: client interceptor first, then GUID, then key. A
    // null client from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBaseOkHttpClient(clientInterceptorProvider.get(), guidInterceptorProvider.get(), privateKeyInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ConnectNetworkModule module,
      Provider<ClientInterceptors.OutboundClientInterceptor> clientInterceptorProvider,
      Provider<ClientInterceptors.OutboundGUIDInterceptor> guidInterceptorProvider,
      Provider<ClientInterceptors.OutboundKeyInterceptor> privateKeyInterceptorProvider) {
    return new ConnectNetworkModule_ProvideBaseOkHttpClientFactory(module, clientInterceptorProvider, guidInterceptorProvider, privateKeyInterceptorProvider);
  }

  /**
   * Each Object is cast to its interceptor type, so passing the wrong kind throws
   * ClassCastException. The returned client is not null-checked.
   */
  public static OkHttpClient proxyProvideBaseOkHttpClient(ConnectNetworkModule instance,
      Object outboundClientInterceptor,
      Object outboundGUIDInterceptor,
      Object outboundKeyInterceptor) {
    return instance.provideBaseOkHttpClient((ClientInterceptors.OutboundClientInterceptor) outboundClientInterceptor, (ClientInterceptors.OutboundGUIDInterceptor) outboundGUIDInterceptor, (ClientInterceptors.OutboundKeyInterceptor) outboundKeyInterceptor);
  }
}
