/*
 * Supplies ChangeScannerName.View by asking the given ViewModule on every get call, and throws
 * instead of returning null.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeScannerName_ViewModule_ProvideViewFactory
    implements Factory<ChangeScannerName.View> {
  private final ChangeScannerName.ViewModule module;

  public ChangeScannerName_ViewModule_ProvideViewFactory(ChangeScannerName.ViewModule module) {
    this.module = module;
  }

  @Override
  public ChangeScannerName.View get() {
    return provideInstance(module);
  }

  // provideInstance and create are static routes to the same lookup that get performs.
  public static ChangeScannerName.View provideInstance(ChangeScannerName.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ChangeScannerName_ViewModule_ProvideViewFactory create(
      ChangeScannerName.ViewModule module) {
    return new ChangeScannerName_ViewModule_ProvideViewFactory(module);
  }

  public static ChangeScannerName.View proxyProvideView(ChangeScannerName.ViewModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // for example a ViewModule built with a null view.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
