/*
 * Supplies PostCreateAccount.View by calling provideView on the module held since construction. It
 * calls provideView again on every get(), with no caching, and rejects a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCreateAccount_ViewModule_ProvideViewFactory implements Factory<PostCreateAccount.View> {
  private final PostCreateAccount.ViewModule module;

  public PostCreateAccount_ViewModule_ProvideViewFactory(PostCreateAccount.ViewModule module) {
    this.module = module;
  }

  @Override
  public PostCreateAccount.View get() {
    return provideInstance(module);
  }

  public static PostCreateAccount.View provideInstance(PostCreateAccount.ViewModule module) {
    return proxyProvideView(module);
  }

  public static PostCreateAccount_ViewModule_ProvideViewFactory create(
      PostCreateAccount.ViewModule module) {
    return new PostCreateAccount_ViewModule_ProvideViewFactory(module);
  }

  public static PostCreateAccount.View proxyProvideView(PostCreateAccount.ViewModule instance) {
    // A null from provideView fails here with this message instead of being handed on to whatever
    // injects the View.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
