/*
 * Supplies the JoinNetwork.View that a JoinNetwork.ViewModule provides. Each get call asks the
 * module again through provideView and rejects a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinNetwork_ViewModule_ProvideViewFactory implements Factory<JoinNetwork.View> {
  private final JoinNetwork.ViewModule module;

  public JoinNetwork_ViewModule_ProvideViewFactory(JoinNetwork.ViewModule module) {
    this.module = module;
  }

  @Override
  public JoinNetwork.View get() {
    return provideInstance(module);
  }

  public static JoinNetwork.View provideInstance(JoinNetwork.ViewModule module) {
    return proxyProvideView(module);
  }

  public static JoinNetwork_ViewModule_ProvideViewFactory create(JoinNetwork.ViewModule module) {
    return new JoinNetwork_ViewModule_ProvideViewFactory(module);
  }

  public static JoinNetwork.View proxyProvideView(JoinNetwork.ViewModule instance) {
    // checkNotNull throws with the given message if provideView returns null, so callers never
    // receive a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
