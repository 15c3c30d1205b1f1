/*
 * Supplies Profile.View by asking the given Profile.ViewModule for it on every get(), with no
 * caching at this level.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Profile_ViewModule_ProvideViewFactory implements Factory<Profile.View> {
  private final Profile.ViewModule module;

  public Profile_ViewModule_ProvideViewFactory(Profile.ViewModule module) {
    this.module = module;
  }

  @Override
  public Profile.View get() {
    return provideInstance(module);
  }

  public static Profile.View provideInstance(Profile.ViewModule module) {
    return proxyProvideView(module);
  }

  public static Profile_ViewModule_ProvideViewFactory create(Profile.ViewModule module) {
    return new Profile_ViewModule_ProvideViewFactory(module);
  }

  public static Profile.View proxyProvideView(Profile.ViewModule instance) {
    // A null from provideView is rejected with a NullPointerException carrying this message, so
    // consumers of Profile.View never receive null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
