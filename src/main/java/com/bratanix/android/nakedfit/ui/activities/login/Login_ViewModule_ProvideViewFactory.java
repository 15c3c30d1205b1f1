/*
 * Supplies Login.View instances to Dagger by asking a Login.ViewModule for one on each get() call.
 * Nothing is cached, so every call reaches provideView again, and a null result is rejected.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Login_ViewModule_ProvideViewFactory implements Factory<Login.View> {
  private final Login.ViewModule module;

  public Login_ViewModule_ProvideViewFactory(Login.ViewModule module) {
    this.module = module;
  }

  @Override
  public Login.View get() {
    return provideInstance(module);
  }

  public static Login.View provideInstance(Login.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Login_ViewModule_ProvideViewFactory create(Login.ViewModule module) {
    return new Login_ViewModule_ProvideViewFactory(module);
  }

  public static Login.View proxyProvideView(Login.ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
