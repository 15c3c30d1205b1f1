/*
 * Adapts Warranty.ViewModule.provideView to a Factory so the graph can read the warranty view on
 * demand. get() and provideInstance both lead to proxyProvideView, which rejects a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Warranty_ViewModule_ProvideViewFactory implements Factory<Warranty.View> {
  private final Warranty.ViewModule module;

  public Warranty_ViewModule_ProvideViewFactory(Warranty.ViewModule module) {
    this.module = module;
  }

  @Override
  public Warranty.View get() {
    return provideInstance(module);
  }

  public static Warranty.View provideInstance(Warranty.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Warranty_ViewModule_ProvideViewFactory create(Warranty.ViewModule module) {
    return new Warranty_ViewModule_ProvideViewFactory(module);
  }

  public static Warranty.View proxyProvideView(Warranty.ViewModule instance) {
    // The ViewModule constructor accepts null, so a missing view only fails here, with
    // NullPointerException, when the presenter is first built.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
