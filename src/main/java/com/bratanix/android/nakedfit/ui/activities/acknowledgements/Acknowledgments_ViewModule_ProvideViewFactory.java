/*
 * Exposes Acknowledgments.ViewModule.provideView as a provider that asks the module again on every
 * get, without caching.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Acknowledgments_ViewModule_ProvideViewFactory
    implements Factory<Acknowledgments.View> {
  private final Acknowledgments.ViewModule module;

  public Acknowledgments_ViewModule_ProvideViewFactory(Acknowledgments.ViewModule module) {
    this.module = module;
  }

  @Override
  public Acknowledgments.View get() {
    return provideInstance(module);
  }

  public static Acknowledgments.View provideInstance(Acknowledgments.ViewModule module) {
    return proxyProvideView(module);
  }

  /**
   * Only wraps the module; provideView is not called until get.
   */
  public static Acknowledgments_ViewModule_ProvideViewFactory create(Acknowledgments.ViewModule module) {
    return new Acknowledgments_ViewModule_ProvideViewFactory(module);
  }

  /**
   * Rejects a null result. A ViewModule built with a null view makes get throw
   * NullPointerException with this message, rather than injecting null.
   */
  public static Acknowledgments.View proxyProvideView(Acknowledgments.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
