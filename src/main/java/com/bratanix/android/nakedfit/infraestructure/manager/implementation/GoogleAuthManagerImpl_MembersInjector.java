/*
 * Assigns the mSessionRepository field of a GoogleAuthManagerImpl from a Provider, for Dagger's
 * members injection. The field is package-visible and this class sits in the same package, so it
 * can write the field directly without a setter.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAuthManagerImpl_MembersInjector implements MembersInjector<GoogleAuthManagerImpl> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public GoogleAuthManagerImpl_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<GoogleAuthManagerImpl> create(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new GoogleAuthManagerImpl_MembersInjector(mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(GoogleAuthManagerImpl instance) {
    // The provider is queried on every injection, and its value replaces whatever the constructor
    // stored.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMSessionRepository(
      GoogleAuthManagerImpl instance, SessionRepository mSessionRepository) {
    // Writes the field directly, so no setter on GoogleAuthManagerImpl is needed.
    instance.mSessionRepository = mSessionRepository;
  }
}
