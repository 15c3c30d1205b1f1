/*
 * Supplies ScanInitiation.View by delegating to the module's provideView and rejecting a null
 * result.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanInitiation_ViewModule_ProvideViewFactory implements Factory<ScanInitiation.View> {
  private final ScanInitiation.ViewModule module;

  public ScanInitiation_ViewModule_ProvideViewFactory(ScanInitiation.ViewModule module) {
    this.module = module;
  }

  @Override
  public ScanInitiation.View get() {
    // Calls provideView again on every get() without caching, so any reuse of the view depends on
    // the module.
    return provideInstance(module);
  }

  public static ScanInitiation.View provideInstance(ScanInitiation.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ScanInitiation_ViewModule_ProvideViewFactory create(ScanInitiation.ViewModule module) {
    return new ScanInitiation_ViewModule_ProvideViewFactory(module);
  }

  public static ScanInitiation.View proxyProvideView(ScanInitiation.ViewModule instance) {
    // Throws NullPointerException with this message when provideView returns null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
