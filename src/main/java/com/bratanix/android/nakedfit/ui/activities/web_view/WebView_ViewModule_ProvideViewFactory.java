/*
 * Adapts WebView.ViewModule.provideView to a Factory so the component can use it as a provider.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebView_ViewModule_ProvideViewFactory implements Factory<WebView.View> {
  private final WebView.ViewModule module;

  public WebView_ViewModule_ProvideViewFactory(WebView.ViewModule module) {
    this.module = module;
  }

  @Override
  public WebView.View get() {
    return provideInstance(module);
  }

  public static WebView.View provideInstance(WebView.ViewModule module) {
    return proxyProvideView(module);
  }

  public static WebView_ViewModule_ProvideViewFactory create(WebView.ViewModule module) {
    return new WebView_ViewModule_ProvideViewFactory(module);
  }

  /**
   * provideView returns the view given to the module's constructor. A module built with null
   * therefore fails here with NullPointerException on the first get(), not when the module is
   * created.
   */
  public static WebView.View proxyProvideView(WebView.ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
