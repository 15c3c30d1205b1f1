/*
 * Supplies the Base.View held by a Base.BaseViewModule. get() passes the stored module through
 * provideInstance to proxyProvideView, which calls the module's provideView() each time. A null
 * from provideView() is never returned: Preconditions.checkNotNull throws a NullPointerException
 * with the given message instead.
 */
package com.bratanix.android.nakedfit.ui.activities.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Base_BaseViewModule_ProvideViewFactory implements Factory<Base.View> {
  private final Base.BaseViewModule module;

  public Base_BaseViewModule_ProvideViewFactory(Base.BaseViewModule module) {
    this.module = module;
  }

  @Override
  public Base.View get() {
    return provideInstance(module);
  }

  public static Base.View provideInstance(Base.BaseViewModule module) {
    return proxyProvideView(module);
  }

  public static Base_BaseViewModule_ProvideViewFactory create(Base.BaseViewModule module) {
    return new Base_BaseViewModule_ProvideViewFactory(module);
  }

  public static Base.View proxyProvideView(Base.BaseViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
