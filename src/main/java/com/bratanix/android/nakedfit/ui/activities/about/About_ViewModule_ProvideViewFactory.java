/*
 * Supplies About.View to the graph by calling the module's provideView, and throws with a message
 * if it returns null, so dependents never receive a null view.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class About_ViewModule_ProvideViewFactory implements Factory<About.View> {
  private final About.ViewModule module;

  public About_ViewModule_ProvideViewFactory(About.ViewModule module) {
    this.module = module;
  }

  @Override
  public About.View get() {
    return provideInstance(module);
  }

  public static About.View provideInstance(About.ViewModule module) {
    return proxyProvideView(module);
  }

  public static About_ViewModule_ProvideViewFactory create(About.ViewModule module) {
    return new About_ViewModule_ProvideViewFactory(module);
  }

  public static About.View proxyProvideView(About.ViewModule instance) {
    // get and provideInstance both end here, so the null check covers each way the view is
    // obtained.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
