/*
 * Supplies the Calendar.View that a Calendar.ViewModule provides, and rejects a null result.
 * get(), provideInstance() and proxyProvideView() form a single chain that ends in the module's
 * provideView().
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Calendar_ViewModule_ProvideViewFactory implements Factory<Calendar.View> {
  private final Calendar.ViewModule module;

  public Calendar_ViewModule_ProvideViewFactory(Calendar.ViewModule module) {
    this.module = module;
  }

  @Override
  public Calendar.View get() {
    return provideInstance(module);
  }

  public static Calendar.View provideInstance(Calendar.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Calendar_ViewModule_ProvideViewFactory create(Calendar.ViewModule module) {
    return new Calendar_ViewModule_ProvideViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when provideView()
   * returns null, so a missing view fails here rather than later inside the presenter.
   */
  public static Calendar.View proxyProvideView(Calendar.ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
