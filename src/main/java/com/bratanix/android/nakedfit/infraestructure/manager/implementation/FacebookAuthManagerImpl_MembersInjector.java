/*
 * Assigns the mSessionRepository field of a FacebookAuthManagerImpl from a Provider, for Dagger's
 * members injection. The field is package-visible and this class sits in the same package, so it
 * can write the field directly without a setter.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookAuthManagerImpl_MembersInjector implements MembersInjector<FacebookAuthManagerImpl> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public FacebookAuthManagerImpl_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<FacebookAuthManagerImpl> create(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new FacebookAuthManagerImpl_MembersInjector(mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(FacebookAuthManagerImpl instance) {
    // The provider is queried on every injection, and its value replaces whatever the constructor
    // stored.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMSessionRepository(
      FacebookAuthManagerImpl instance, SessionRepository mSessionRepository) {
    // Writes the field directly, so no setter on FacebookAuthManagerImpl is needed.
    instance.mSessionRepository = mSessionRepository;
  }
}
