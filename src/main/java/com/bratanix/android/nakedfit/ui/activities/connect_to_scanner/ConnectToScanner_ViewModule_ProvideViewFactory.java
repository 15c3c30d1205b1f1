/*
 * Dagger factory that supplies the ConnectToScanner.View by delegating to the provideView method
 * of the ViewModule it was built with, rejecting a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectToScanner_ViewModule_ProvideViewFactory implements Factory<ConnectToScanner.View> {
  private final ConnectToScanner.ViewModule module;

  /**
   * Holds the module whose provideView is called on every get().
   */
  public ConnectToScanner_ViewModule_ProvideViewFactory(ConnectToScanner.ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module again each time, so whether the same view comes back depends on provideView.
   */
  @Override
  public ConnectToScanner.View get() {
    return provideInstance(module);
  }

  public static ConnectToScanner.View provideInstance(ConnectToScanner.ViewModule module) {
    return proxyProvideView(module);
  }

  public static ConnectToScanner_ViewModule_ProvideViewFactory create(ConnectToScanner.ViewModule module) {
    return new ConnectToScanner_ViewModule_ProvideViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if provideView
   * returns null.
   */
  public static ConnectToScanner.View proxyProvideView(ConnectToScanner.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
