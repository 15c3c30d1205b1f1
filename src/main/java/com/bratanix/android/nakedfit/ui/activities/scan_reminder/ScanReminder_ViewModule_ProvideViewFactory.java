/*
 * Supplies ScanReminder.View to Dagger by calling provideView on the module it was created with;
 * every get delegates through provideInstance to proxyProvideView.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanReminder_ViewModule_ProvideViewFactory implements Factory<ScanReminder.View> {
  private final ScanReminder.ViewModule module;

  public ScanReminder_ViewModule_ProvideViewFactory(ScanReminder.ViewModule module) {
    this.module = module;
  }

  @Override
  public ScanReminder.View get() {
    return provideInstance(module);
  }

  public static ScanReminder.View provideInstance(ScanReminder.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ScanReminder_ViewModule_ProvideViewFactory create(ScanReminder.ViewModule module) {
    return new ScanReminder_ViewModule_ProvideViewFactory(module);
  }

  public static ScanReminder.View proxyProvideView(ScanReminder.ViewModule instance) {
    // Throws a NullPointerException with this message if provideView returns null, so this factory
    // never hands out a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
