/*
 * Turns the provideView method of a BodyModel.ViewModule into a Factory for BodyModel.View. get,
 * provideInstance and proxyProvideView all end in a single module call wrapped in a null check.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BodyModel_ViewModule_ProvideViewFactory implements Factory<BodyModel.View> {
  private final BodyModel.ViewModule module;

  public BodyModel_ViewModule_ProvideViewFactory(BodyModel.ViewModule module) {
    this.module = module;
  }

  @Override
  public BodyModel.View get() {
    return provideInstance(module);
  }

  public static BodyModel.View provideInstance(BodyModel.ViewModule module) {
    return proxyProvideView(module);
  }

  public static BodyModel_ViewModule_ProvideViewFactory create(BodyModel.ViewModule module) {
    return new BodyModel_ViewModule_ProvideViewFactory(module);
  }

  public static BodyModel.View proxyProvideView(BodyModel.ViewModule instance) {
    // A null from provideView throws a NullPointerException with this message instead of being
    // handed to whoever asked for the view.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
