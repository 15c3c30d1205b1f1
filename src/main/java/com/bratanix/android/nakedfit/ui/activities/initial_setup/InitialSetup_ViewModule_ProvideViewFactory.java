/*
 * Exposes the View supplied by InitialSetup.ViewModule as a Dagger Factory, calling provideView()
 * again on every get() without caching the result.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialSetup_ViewModule_ProvideViewFactory implements Factory<InitialSetup.View> {
  private final InitialSetup.ViewModule module;

  public InitialSetup_ViewModule_ProvideViewFactory(InitialSetup.ViewModule module) {
    this.module = module;
  }

  @Override
  public InitialSetup.View get() {
    return provideInstance(module);
  }

  public static InitialSetup.View provideInstance(InitialSetup.ViewModule module) {
    return proxyProvideView(module);
  }

  public static InitialSetup_ViewModule_ProvideViewFactory create(InitialSetup.ViewModule module) {
    return new InitialSetup_ViewModule_ProvideViewFactory(module);
  }

  public static InitialSetup.View proxyProvideView(InitialSetup.ViewModule instance) {
    // checkNotNull throws NullPointerException with this message when provideView() returns null,
    // so this path never hands out a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
