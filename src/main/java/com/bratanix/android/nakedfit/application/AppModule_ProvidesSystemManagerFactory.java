/*
 * Supplies the SystemManager from AppModule, which needs the Application. get() resolves the
 * Application from the stored provider at call time, not at construction.
 * proxyProvidesSystemManager then calls the module and rejects a null result with
 * NullPointerException.
 */
package com.bratanix.android.nakedfit.application;

import android.app.Application;

import com.bratanix.android.nakedfit.infraestructure.manager.SystemManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSystemManagerFactory implements Factory<SystemManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSystemManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static SystemManager provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    // The provider is read on every call. A DoubleCheck-scoped Application provider therefore
    // yields the same Application each time, while an unscoped one runs its source again.
    return proxyProvidesSystemManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSystemManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSystemManagerFactory(module, applicationProvider);
  }

  public static SystemManager proxyProvidesSystemManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.providesSystemManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
