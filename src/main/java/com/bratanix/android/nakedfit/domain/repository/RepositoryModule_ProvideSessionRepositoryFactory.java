/*
 * Dagger Factory that assembles a SessionRepository from three dependency providers plus the
 * module. get passes the stored providers to the static provideInstance. provideInstance calls get
 * on each provider in the order context, preferences manager, notification manager, and hands the
 * results to proxyProvideSessionRepository. That method invokes
 * RepositoryModule.provideSessionRepository and null-checks what it returns. create mirrors the
 * constructor and keeps its argument order.
 */
package com.bratanix.android.nakedfit.domain.repository;

import android.content.Context;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSessionRepositoryFactory
    implements Factory<SessionRepository> {
  private final RepositoryModule module;

  /**
   * Providers rather than instances are stored, so no dependency is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<NakedNotificationManager> nakedNotificationManagerProvider;

  public RepositoryModule_ProvideSessionRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> nakedNotificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.nakedNotificationManagerProvider = nakedNotificationManagerProvider;
  }

  @Override
  public SessionRepository get() {
    // Every get call repeats the full resolution; any reuse of the repository comes from scoping
    // outside this class.
    return provideInstance(
        module, contextProvider, sharedPreferencesManagerProvider, nakedNotificationManagerProvider);
  }

  public static SessionRepository provideInstance(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> nakedNotificationManagerProvider) {
    // Arguments must stay in this order because the proxy and the module method take context, then
    // preferences manager, then notification manager. Swapping the two manager arguments would
    // fail to compile, since their types differ.
    return proxyProvideSessionRepository(
        module,
        contextProvider.get(),
        sharedPreferencesManagerProvider.get(),
        nakedNotificationManagerProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> nakedNotificationManagerProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(
        module, contextProvider, sharedPreferencesManagerProvider, nakedNotificationManagerProvider);
  }

  /** Proxies {@link RepositoryModule#provideSessionRepository(Context, SharedPreferencesManager, NakedNotificationManager)}. */
  public static SessionRepository proxyProvideSessionRepository(
      RepositoryModule instance,
      Context context,
      SharedPreferencesManager sharedPreferencesManager,
      NakedNotificationManager notificationManager) {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below. This keeps the non-nullable contract of the binding.
    return Preconditions.checkNotNull(
        instance.provideSessionRepository(context, sharedPreferencesManager, notificationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
