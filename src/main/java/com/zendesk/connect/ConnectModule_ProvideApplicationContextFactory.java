package com.zendesk.connect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ConnectModule module;

  public ConnectModule_ProvideApplicationContextFactory(ConnectModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Calls the module on every get(), with no caching here. A null Context throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ConnectModule module) {
    return new ConnectModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Unlike get(), this returns a null result unchecked.
   */
  public static Context proxyProvideApplicationContext(ConnectModule instance) {
    return instance.provideApplicationContext();
  }
}
