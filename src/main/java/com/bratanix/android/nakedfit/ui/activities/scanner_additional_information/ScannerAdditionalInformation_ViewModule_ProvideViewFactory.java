/*
 * Supplies the presenter's view by calling provideView on the module it was created with. Each get
 * calls the module again, and a null result fails immediately.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerAdditionalInformation_ViewModule_ProvideViewFactory implements Factory<ScannerAdditionalInformation.View> {
  private final ScannerAdditionalInformation.ViewModule module;

  public ScannerAdditionalInformation_ViewModule_ProvideViewFactory(
      ScannerAdditionalInformation.ViewModule module) {
    this.module = module;
  }

  @Override
  public ScannerAdditionalInformation.View get() {
    return provideInstance(module);
  }

  public static ScannerAdditionalInformation.View provideInstance(
      ScannerAdditionalInformation.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ScannerAdditionalInformation_ViewModule_ProvideViewFactory create(
      ScannerAdditionalInformation.ViewModule module) {
    return new ScannerAdditionalInformation_ViewModule_ProvideViewFactory(module);
  }

  public static ScannerAdditionalInformation.View proxyProvideView(
      ScannerAdditionalInformation.ViewModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideView returns null, so
    // a missing view fails at injection time instead of later inside the presenter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
