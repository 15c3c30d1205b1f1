/*
 * Provides PickScanner.View to Dagger by calling the module's provideView and rejecting a null
 * result with a NullPointerException. A ViewModule built with a null view therefore fails when the
 * view is first requested, not when the module is created.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickScanner_ViewModule_ProvideViewFactory implements Factory<PickScanner.View> {
  private final PickScanner.ViewModule module;

  public PickScanner_ViewModule_ProvideViewFactory(PickScanner.ViewModule module) {
    this.module = module;
  }

  @Override
  public PickScanner.View get() {
    return provideInstance(module);
  }

  public static PickScanner.View provideInstance(PickScanner.ViewModule module) {
    return proxyProvideView(module);
  }

  public static PickScanner_ViewModule_ProvideViewFactory create(PickScanner.ViewModule module) {
    return new PickScanner_ViewModule_ProvideViewFactory(module);
  }

  public static PickScanner.View proxyProvideView(PickScanner.ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
