/*
 * Supplies the MoreSettings.View held by a MoreSettings.ViewModule. get and provideInstance both
 * route to proxyProvideView, which asks the module for its view and throws a NullPointerException
 * with a fixed message if provideView returns null.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreSettings_ViewModule_ProvideViewFactory
    implements Factory<MoreSettings.View> {
  private final MoreSettings.ViewModule module;

  public MoreSettings_ViewModule_ProvideViewFactory(MoreSettings.ViewModule module) {
    this.module = module;
  }

  @Override
  public MoreSettings.View get() {
    // Each call asks the module again; nothing is cached here, so whether callers share one view
    // depends only on what provideView returns.
    return provideInstance(module);
  }

  public static MoreSettings.View provideInstance(MoreSettings.ViewModule module) {
    return proxyProvideView(module);
  }

  public static MoreSettings_ViewModule_ProvideViewFactory create(
      MoreSettings.ViewModule module) {
    return new MoreSettings_ViewModule_ProvideViewFactory(module);
  }

  public static MoreSettings.View proxyProvideView(MoreSettings.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
