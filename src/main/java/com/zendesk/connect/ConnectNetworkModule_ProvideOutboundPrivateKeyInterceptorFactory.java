/*
 * Supplies the outbound key interceptor by calling
 * ConnectNetworkModule.provideOutboundPrivateKeyInterceptor on every get. A null return throws
 * NullPointerException with the shared message. The static proxy forwards the module's value
 * without checking it.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectNetworkModule_ProvideOutboundPrivateKeyInterceptorFactory implements Factory<ClientInterceptors.OutboundKeyInterceptor> {
  private final ConnectNetworkModule module;

  public ConnectNetworkModule_ProvideOutboundPrivateKeyInterceptorFactory(
      ConnectNetworkModule module) {
    this.module = module;
  }

  @Override
  public ClientInterceptors.OutboundKeyInterceptor get() {
    // No instance is kept, so each request reaches the module again.
    return Preconditions.checkNotNull(module.provideOutboundPrivateKeyInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientInterceptors.OutboundKeyInterceptor> create(
      ConnectNetworkModule module) {
    return new ConnectNetworkModule_ProvideOutboundPrivateKeyInterceptorFactory(module);
  }

  public static ClientInterceptors.OutboundKeyInterceptor proxyProvideOutboundPrivateKeyInterceptor(
      ConnectNetworkModule instance) {
    return instance.provideOutboundPrivateKeyInterceptor();
  }
}
