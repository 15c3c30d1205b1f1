/*
 * Supplies the outbound client interceptor by calling
 * ConnectNetworkModule.provideOutboundClientInterceptor on every get. A null return throws
 * NullPointerException with the shared message. The static proxy forwards the module's value
 * without checking it.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectNetworkModule_ProvideOutboundClientInterceptorFactory implements Factory<ClientInterceptors.OutboundClientInterceptor> {
  private final ConnectNetworkModule module;

  public ConnectNetworkModule_ProvideOutboundClientInterceptorFactory(
      ConnectNetworkModule module) {
    this.module = module;
  }

  @Override
  public ClientInterceptors.OutboundClientInterceptor get() {
    // No instance is kept, so each request reaches the module again.
    return Preconditions.checkNotNull(module.provideOutboundClientInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientInterceptors.OutboundClientInterceptor> create(
      ConnectNetworkModule module) {
    return new ConnectNetworkModule_ProvideOutboundClientInterceptorFactory(module);
  }

  public static ClientInterceptors.OutboundClientInterceptor proxyProvideOutboundClientInterceptor(
      ConnectNetworkModule instance) {
    return instance.provideOutboundClientInterceptor();
  }
}
