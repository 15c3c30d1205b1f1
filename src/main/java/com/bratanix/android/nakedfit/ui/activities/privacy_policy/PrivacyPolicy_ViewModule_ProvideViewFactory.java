/*
 * Supplies PrivacyPolicy.View for injection by asking the given ViewModule on every get(), with no
 * caching, and rejects a null result.
 */
package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicy_ViewModule_ProvideViewFactory
    implements Factory<PrivacyPolicy.View> {
  private final PrivacyPolicy.ViewModule module;

  public PrivacyPolicy_ViewModule_ProvideViewFactory(PrivacyPolicy.ViewModule module) {
    this.module = module;
  }

  @Override
  public PrivacyPolicy.View get() {
    return provideInstance(module);
  }

  public static PrivacyPolicy.View provideInstance(PrivacyPolicy.ViewModule module) {
    return proxyProvideView(module);
  }

  public static PrivacyPolicy_ViewModule_ProvideViewFactory create(PrivacyPolicy.ViewModule module) {
    return new PrivacyPolicy_ViewModule_ProvideViewFactory(module);
  }

  public static PrivacyPolicy.View proxyProvideView(PrivacyPolicy.ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
