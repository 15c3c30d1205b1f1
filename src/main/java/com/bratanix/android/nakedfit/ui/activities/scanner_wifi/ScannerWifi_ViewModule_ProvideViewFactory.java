/*
 * A Dagger Factory that supplies the ScannerWifi.View by calling provideView on the given
 * ScannerWifi.ViewModule each time get runs, by way of provideInstance and proxyProvideView.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerWifi_ViewModule_ProvideViewFactory implements Factory<ScannerWifi.View> {
  private final ScannerWifi.ViewModule module;

  public ScannerWifi_ViewModule_ProvideViewFactory(ScannerWifi.ViewModule module) {
    this.module = module;
  }

  @Override
  public ScannerWifi.View get() {
    return provideInstance(module);
  }

  public static ScannerWifi.View provideInstance(ScannerWifi.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ScannerWifi_ViewModule_ProvideViewFactory create(ScannerWifi.ViewModule module) {
    return new ScannerWifi_ViewModule_ProvideViewFactory(module);
  }

  public static ScannerWifi.View proxyProvideView(ScannerWifi.ViewModule instance) {
    // Throws NullPointerException with this message if provideView returns null, because
    // provideView is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
