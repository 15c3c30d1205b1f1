/*
 * Wraps ConnectModule.provideConnectInstanceId as a Dagger Factory. get calls the module on every
 * request and throws NullPointerException if it returns null. The static proxy calls the module
 * directly and returns its value without that check.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectModule_ProvideConnectInstanceIdFactory implements Factory<ConnectInstanceId> {
  private final ConnectModule module;

  public ConnectModule_ProvideConnectInstanceIdFactory(ConnectModule module) {
    this.module = module;
  }

  @Override
  public ConnectInstanceId get() {
    return Preconditions.checkNotNull(module.provideConnectInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectInstanceId> create(ConnectModule module) {
    return new ConnectModule_ProvideConnectInstanceIdFactory(module);
  }

  public static ConnectInstanceId proxyProvideConnectInstanceId(ConnectModule instance) {
    return instance.provideConnectInstanceId();
  }
}
