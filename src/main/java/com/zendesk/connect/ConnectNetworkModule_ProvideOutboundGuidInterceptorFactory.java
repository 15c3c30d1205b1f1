/*
 * Supplies the outbound GUID interceptor by calling
 * ConnectNetworkModule.provideOutboundGuidInterceptor on every get. A null return throws
 * NullPointerException with the shared message. The static proxy forwards the module's value
 * unchecked.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectNetworkModule_ProvideOutboundGuidInterceptorFactory implements Factory<ClientInterceptors.OutboundGUIDInterceptor> {
  private final ConnectNetworkModule module;

  public ConnectNetworkModule_ProvideOutboundGuidInterceptorFactory(
      ConnectNetworkModule module) {
    this.module = module;
  }

  @Override
  public ClientInterceptors.OutboundGUIDInterceptor get() {
    // No instance is kept, so each request reaches the module again.
    return Preconditions.checkNotNull(module.provideOutboundGuidInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientInterceptors.OutboundGUIDInterceptor> create(
      ConnectNetworkModule module) {
    return new ConnectNetworkModule_ProvideOutboundGuidInterceptorFactory(module);
  }

  public static ClientInterceptors.OutboundGUIDInterceptor proxyProvideOutboundGuidInterceptor(
      ConnectNetworkModule instance) {
    return instance.provideOutboundGuidInterceptor();
  }
}
