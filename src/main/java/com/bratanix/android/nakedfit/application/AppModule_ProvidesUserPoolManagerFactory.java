/*
 * Supplies the UserPoolManager from AppModule, which depends on a SessionRepository and a
 * JWTManager. Both dependencies arrive as providers at construction and are resolved only when
 * get() runs, the session repository first and then the JWT manager. proxyProvidesUserPoolManager
 * hands both to the module and throws NullPointerException on a null result.
 */
package com.bratanix.android.nakedfit.application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserPoolManagerFactory implements Factory<UserPoolManager> {
  private final AppModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<JWTManager> jwtManagerProvider;

  public AppModule_ProvidesUserPoolManagerFactory(AppModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<JWTManager> jwtManagerProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.jwtManagerProvider = jwtManagerProvider;
  }

  @Override
  public UserPoolManager get() {
    return provideInstance(module, sessionRepositoryProvider, jwtManagerProvider);
  }

  public static UserPoolManager provideInstance(AppModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<JWTManager> jwtManagerProvider) {
    // Both providers are resolved on every call. In DaggerAppComponent the session repository
    // provider is DoubleCheck-scoped, so it always gives the same repository, while the JWT
    // provider is unscoped and calls its module method again each time.
    return proxyProvidesUserPoolManager(module, sessionRepositoryProvider.get(), jwtManagerProvider.get());
  }

  public static AppModule_ProvidesUserPoolManagerFactory create(AppModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<JWTManager> jwtManagerProvider) {
    return new AppModule_ProvidesUserPoolManagerFactory(module, sessionRepositoryProvider, jwtManagerProvider);
  }

  public static UserPoolManager proxyProvidesUserPoolManager(AppModule instance,
      SessionRepository sessionRepository, JWTManager jwtManager) {
    return Preconditions.checkNotNull(
        instance.providesUserPoolManager(sessionRepository, jwtManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
