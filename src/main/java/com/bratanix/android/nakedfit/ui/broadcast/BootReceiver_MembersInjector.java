/*
 * Fills BootReceiver's two injected fields. An instance holds a provider for each dependency, and
 * injectMembers takes one value from each provider and assigns it. The static inject methods only
 * do the assignment, so a caller that already has the objects can skip the providers.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public BootReceiver_MembersInjector(
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new BootReceiver_MembersInjector(
        mSharedPreferencesManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // Dependencies are fetched from their providers when injection runs, not when this injector is
    // created.
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMSharedPreferencesManager(
      BootReceiver instance, SharedPreferencesManager mSharedPreferencesManager) {
    // This is a direct field write, so the receiver's field must stay non-private and in this
    // package.
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMSessionRepository(
      BootReceiver instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
