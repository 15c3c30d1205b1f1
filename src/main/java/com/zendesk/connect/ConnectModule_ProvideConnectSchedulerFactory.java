/*
 * Exposes ConnectModule.provideConnectScheduler to Dagger. get asks the module for a scheduler on
 * each call and turns a null result into a NullPointerException. The static proxy returns the
 * module's value unchecked.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectModule_ProvideConnectSchedulerFactory implements Factory<ConnectScheduler> {
  private final ConnectModule module;

  public ConnectModule_ProvideConnectSchedulerFactory(ConnectModule module) {
    this.module = module;
  }

  @Override
  public ConnectScheduler get() {
    return Preconditions.checkNotNull(module.provideConnectScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectScheduler> create(ConnectModule module) {
    return new ConnectModule_ProvideConnectSchedulerFactory(module);
  }

  public static ConnectScheduler proxyProvideConnectScheduler(ConnectModule instance) {
    return instance.provideConnectScheduler();
  }
}
