/*
 * Supplies NetworkSecurity.View from a ViewModule and rejects a null view.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkSecurity_ViewModule_ProvideViewFactory implements Factory<NetworkSecurity.View> {
  private final NetworkSecurity.ViewModule module;

  public NetworkSecurity_ViewModule_ProvideViewFactory(NetworkSecurity.ViewModule module) {
    this.module = module;
  }

  @Override
  public NetworkSecurity.View get() {
    return provideInstance(module);
  }

  /**
   * get() passes through here to proxyProvideView, which calls the module every time; nothing is
   * cached here, but the module returns the View it was constructed with.
   */
  public static NetworkSecurity.View provideInstance(NetworkSecurity.ViewModule module) {
    return proxyProvideView(module);
  }

  public static NetworkSecurity_ViewModule_ProvideViewFactory create(
      NetworkSecurity.ViewModule module) {
    return new NetworkSecurity_ViewModule_ProvideViewFactory(module);
  }

  public static NetworkSecurity.View proxyProvideView(NetworkSecurity.ViewModule instance) {
    // A ViewModule constructed with a null View fails here with NullPointerException on first use,
    // not when the module is created.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
