/*
 * Supplies Welcome.View values by asking a Welcome.ViewModule for its view each time get is
 * called, and it rejects a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Welcome_ViewModule_ProvideViewFactory implements Factory<Welcome.View> {
  private final Welcome.ViewModule module;

  public Welcome_ViewModule_ProvideViewFactory(Welcome.ViewModule module) {
    this.module = module;
  }

  @Override
  public Welcome.View get() {
    return provideInstance(module);
  }

  public static Welcome.View provideInstance(Welcome.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Welcome_ViewModule_ProvideViewFactory create(Welcome.ViewModule module) {
    return new Welcome_ViewModule_ProvideViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message when provideView returns null. Nothing is cached
   * here, so every get() calls provideView again.
   */
  public static Welcome.View proxyProvideView(Welcome.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
