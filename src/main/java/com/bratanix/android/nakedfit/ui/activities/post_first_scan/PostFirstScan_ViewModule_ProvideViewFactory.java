/*
 * Supplies PostFirstScan.View to Dagger by calling provideView on the given
 * PostFirstScan.ViewModule each time get() runs, rejecting a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostFirstScan_ViewModule_ProvideViewFactory implements Factory<PostFirstScan.View> {
  private final PostFirstScan.ViewModule module;

  public PostFirstScan_ViewModule_ProvideViewFactory(PostFirstScan.ViewModule module) {
    this.module = module;
  }

  @Override
  public PostFirstScan.View get() {
    return provideInstance(module);
  }

  public static PostFirstScan.View provideInstance(PostFirstScan.ViewModule module) {
    return proxyProvideView(module);
  }

  public static PostFirstScan_ViewModule_ProvideViewFactory create(
      PostFirstScan.ViewModule module) {
    return new PostFirstScan_ViewModule_ProvideViewFactory(module);
  }

  public static PostFirstScan.View proxyProvideView(PostFirstScan.ViewModule instance) {
    // checkNotNull throws a NullPointerException with this message when provideView returns null,
    // so injection fails at once instead of storing a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
