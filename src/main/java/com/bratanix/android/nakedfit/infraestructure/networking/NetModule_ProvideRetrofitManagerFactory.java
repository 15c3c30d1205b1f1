/*
 * Dagger factory for the RetrofitManager binding. It holds the module and one Provider per
 * constructor dependency; each get() resolves every provider and passes the values to
 * NetModule.provideRetrofitManager. The static create, provideInstance and proxy methods split
 * that path so callers can enter at any stage. The factory caches nothing, so each get() calls the
 * module method again.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

import android.app.Application;

import com.google.gson.Gson;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class NetModule_ProvideRetrofitManagerFactory
    implements Factory<RetrofitManager> {
  /**
   * Module instance whose provideRetrofitManager method does the actual construction.
   */
  private final NetModule module;

  /**
   * Providers are kept unresolved here and only asked for values inside get(), so building the
   * factory looks up no dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<InternetManager> internetManagerProvider;

  private final Provider<UserPoolManager> userPoolManagerProvider;

  public NetModule_ProvideRetrofitManagerFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InternetManager> internetManagerProvider,
      Provider<UserPoolManager> userPoolManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.internetManagerProvider = internetManagerProvider;
    this.userPoolManagerProvider = userPoolManagerProvider;
  }

  /**
   * Delegates to the static path with the stored module and providers; with no caching here, each
   * call builds a new RetrofitManager.
   */
  @Override
  public RetrofitManager get() {
    return provideInstance(
        module,
        applicationProvider,
        gsonProvider,
        sessionRepositoryProvider,
        internetManagerProvider,
        userPoolManagerProvider);
  }

  /**
   * Resolves each provider once, in the order of the module method's parameters (application,
   * Gson, session repository, internet manager, user pool manager), then hands the values to the
   * proxy.
   */
  public static RetrofitManager provideInstance(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InternetManager> internetManagerProvider,
      Provider<UserPoolManager> userPoolManagerProvider) {
    return proxyProvideRetrofitManager(
        module,
        applicationProvider.get(),
        gsonProvider.get(),
        sessionRepositoryProvider.get(),
        internetManagerProvider.get(),
        userPoolManagerProvider.get());
  }

  /**
   * Static replacement for the constructor; it only stores the arguments and calls no provider.
   */
  public static NetModule_ProvideRetrofitManagerFactory create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InternetManager> internetManagerProvider,
      Provider<UserPoolManager> userPoolManagerProvider) {
    return new NetModule_ProvideRetrofitManagerFactory(
        module,
        applicationProvider,
        gsonProvider,
        sessionRepositoryProvider,
        internetManagerProvider,
        userPoolManagerProvider);
  }

  /**
   * Calls the module method directly and, through Dagger's Preconditions.checkNotNull, throws a
   * NullPointerException with the given message if it returns null; the module here always returns
   * a new object.
   */
  public static RetrofitManager proxyProvideRetrofitManager(
      NetModule instance,
      Application application,
      Gson gson,
      SessionRepository sessionRepository,
      InternetManager internetManager,
      UserPoolManager userPoolManager) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitManager(
            application, gson, sessionRepository, internetManager, userPoolManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
