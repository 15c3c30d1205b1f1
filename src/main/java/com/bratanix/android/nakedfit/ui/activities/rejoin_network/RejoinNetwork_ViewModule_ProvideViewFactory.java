/*
 * Turns RejoinNetwork.ViewModule's provideView into a Factory so a component can fetch the view on
 * demand. get goes through provideInstance to proxyProvideView, which calls the module on every
 * request without caching. It throws NullPointerException with the given message if the module
 * returns null.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejoinNetwork_ViewModule_ProvideViewFactory implements Factory<RejoinNetwork.View> {
  private final RejoinNetwork.ViewModule module;

  public RejoinNetwork_ViewModule_ProvideViewFactory(RejoinNetwork.ViewModule module) {
    this.module = module;
  }

  @Override
  public RejoinNetwork.View get() {
    return provideInstance(module);
  }

  public static RejoinNetwork.View provideInstance(RejoinNetwork.ViewModule module) {
    return proxyProvideView(module);
  }

  public static RejoinNetwork_ViewModule_ProvideViewFactory create(
      RejoinNetwork.ViewModule module) {
    return new RejoinNetwork_ViewModule_ProvideViewFactory(module);
  }

  public static RejoinNetwork.View proxyProvideView(RejoinNetwork.ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
