/*
 * Dagger factory that returns the view held by a CreateAccount.ViewModule and refuses null.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccount_ViewModule_ProvideViewFactory implements Factory<CreateAccount.View> {
  private final CreateAccount.ViewModule module;

  public CreateAccount_ViewModule_ProvideViewFactory(CreateAccount.ViewModule module) {
    this.module = module;
  }

  @Override
  public CreateAccount.View get() {
    return provideInstance(module);
  }

  /**
   * Both get() and provideInstance go through proxyProvideView, so the null check applies on every
   * path.
   */
  public static CreateAccount.View provideInstance(CreateAccount.ViewModule module) {
    return proxyProvideView(module);
  }

  public static CreateAccount_ViewModule_ProvideViewFactory create(
      CreateAccount.ViewModule module) {
    return new CreateAccount_ViewModule_ProvideViewFactory(module);
  }

  public static CreateAccount.View proxyProvideView(CreateAccount.ViewModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when provideView
    // returns null, which happens if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
