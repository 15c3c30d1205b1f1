/*
 * Adapts HelpImprove.ViewModule to a Provider: get() asks the module for its view and fails fast
 * when the module returns null.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpImprove_ViewModule_ProvideViewFactory implements Factory<HelpImprove.View> {
  private final HelpImprove.ViewModule module;

  public HelpImprove_ViewModule_ProvideViewFactory(HelpImprove.ViewModule module) {
    this.module = module;
  }

  @Override
  public HelpImprove.View get() {
    return provideInstance(module);
  }

  public static HelpImprove.View provideInstance(HelpImprove.ViewModule module) {
    return proxyProvideView(module);
  }

  public static HelpImprove_ViewModule_ProvideViewFactory create(HelpImprove.ViewModule module) {
    return new HelpImprove_ViewModule_ProvideViewFactory(module);
  }

  public static HelpImprove.View proxyProvideView(HelpImprove.ViewModule instance) {
    // checkNotNull throws NullPointerException with this message. A module built around a null
    // view is therefore rejected when the view is first requested, not when the module is created.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
