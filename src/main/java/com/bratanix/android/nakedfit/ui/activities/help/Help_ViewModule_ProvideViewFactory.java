/*
 * Supplies a Help.View by asking the Help.ViewModule it was built with. get, provideInstance and
 * proxyProvideView form a chain that calls provideView on every request and caches nothing.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Help_ViewModule_ProvideViewFactory implements Factory<Help.View> {
  private final Help.ViewModule module;

  public Help_ViewModule_ProvideViewFactory(Help.ViewModule module) {
    this.module = module;
  }

  @Override
  public Help.View get() {
    return provideInstance(module);
  }

  public static Help.View provideInstance(Help.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Help_ViewModule_ProvideViewFactory create(Help.ViewModule module) {
    return new Help_ViewModule_ProvideViewFactory(module);
  }

  public static Help.View proxyProvideView(Help.ViewModule instance) {
    // If the module holds a null view, the first request throws here with this message instead of
    // passing null into a presenter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
