package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectModule_ProvideGsonFactory implements Factory<Gson> {
  private final ConnectModule module;

  public ConnectModule_ProvideGsonFactory(ConnectModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module on every get(), with no caching here. A null Gson throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ConnectModule module) {
    return new ConnectModule_ProvideGsonFactory(module);
  }

  /**
   * Unlike get(), this returns a null result unchecked.
   */
  public static Gson proxyProvideGson(ConnectModule instance) {
    return instance.provideGson();
  }
}
