/*
 * Supplies the SocialMediaManager from AppModule: get() and provideInstance both lead to
 * proxyProvidesSocialManager, which calls the module method with no arguments. create() wraps a
 * module so a component can hold it as a Factory.
 */
package com.bratanix.android.nakedfit.application;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSocialManagerFactory implements Factory<SocialMediaManager> {
  private final AppModule module;

  public AppModule_ProvidesSocialManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SocialMediaManager get() {
    return provideInstance(module);
  }

  public static SocialMediaManager provideInstance(AppModule module) {
    return proxyProvidesSocialManager(module);
  }

  public static AppModule_ProvidesSocialManagerFactory create(AppModule module) {
    return new AppModule_ProvidesSocialManagerFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null. Nothing is cached,
   * so each call asks the module again.
   */
  public static SocialMediaManager proxyProvidesSocialManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSocialManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
