/*
 * Supplies the More.View held by a More.ViewModule. get and provideInstance forward to
 * proxyProvideView, which calls provideView and rejects a null result with a NullPointerException.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class More_ViewModule_ProvideViewFactory implements Factory<More.View> {
  private final More.ViewModule module;

  public More_ViewModule_ProvideViewFactory(More.ViewModule module) {
    this.module = module;
  }

  @Override
  public More.View get() {
    return provideInstance(module);
  }

  public static More.View provideInstance(More.ViewModule module) {
    return proxyProvideView(module);
  }

  public static More_ViewModule_ProvideViewFactory create(More.ViewModule module) {
    return new More_ViewModule_ProvideViewFactory(module);
  }

  /**
   * Static, so code holding just a module can apply the same null check without building a
   * factory.
   */
  public static More.View proxyProvideView(More.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
