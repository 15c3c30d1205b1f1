/*
 * Supplies OOBE.View to Dagger by calling provideView() on the stored OOBE.ViewModule on every
 * get(), caching nothing.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OOBE_ViewModule_ProvideViewFactory implements Factory<OOBE.View> {
  private final OOBE.ViewModule module;

  public OOBE_ViewModule_ProvideViewFactory(OOBE.ViewModule module) {
    this.module = module;
  }

  @Override
  public OOBE.View get() {
    return provideInstance(module);
  }

  public static OOBE.View provideInstance(OOBE.ViewModule module) {
    return proxyProvideView(module);
  }

  public static OOBE_ViewModule_ProvideViewFactory create(OOBE.ViewModule module) {
    return new OOBE_ViewModule_ProvideViewFactory(module);
  }

  public static OOBE.View proxyProvideView(OOBE.ViewModule instance) {
    // Dagger's checkNotNull throws NullPointerException with this message when provideView()
    // returns null. A module that yields no view therefore fails at injection time, not on later
    // use.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
