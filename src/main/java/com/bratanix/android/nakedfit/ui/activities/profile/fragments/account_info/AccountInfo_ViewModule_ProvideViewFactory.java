/*
 * Hands the view that AccountInfo.ViewModule provides to the dependency graph. It does so through
 * get() or through static helpers that component code can call without a factory object.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again. Nothing is cached here.
 */
public final class AccountInfo_ViewModule_ProvideViewFactory implements Factory<AccountInfo.View> {
  private final AccountInfo.ViewModule module;

  public AccountInfo_ViewModule_ProvideViewFactory(AccountInfo.ViewModule module) {
    this.module = module;
  }

  @Override
  public AccountInfo.View get() {
    return provideInstance(module);
  }

  public static AccountInfo.View provideInstance(AccountInfo.ViewModule module) {
    return proxyProvideView(module);
  }

  public static AccountInfo_ViewModule_ProvideViewFactory create(AccountInfo.ViewModule module) {
    return new AccountInfo_ViewModule_ProvideViewFactory(module);
  }

  public static AccountInfo.View proxyProvideView(AccountInfo.ViewModule instance) {
    // A null from provideView throws NullPointerException with this message instead of reaching
    // the presenter's mView field.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
