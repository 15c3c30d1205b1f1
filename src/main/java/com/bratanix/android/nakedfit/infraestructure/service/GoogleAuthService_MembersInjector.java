/*
 * Sets the package-visible mSessionRepository field of a GoogleAuthService. injectMembers does
 * this from a stored Provider. The component uses the static injectMSessionRepository method
 * directly, passing a value it already fetched.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAuthService_MembersInjector implements MembersInjector<GoogleAuthService> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public GoogleAuthService_MembersInjector(Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<GoogleAuthService> create(Provider<SessionRepository> mSessionRepositoryProvider) {
    return new GoogleAuthService_MembersInjector(mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(GoogleAuthService instance) {
    // get() is called on every injection. Whether the same repository comes back each time depends
    // on the Provider.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMSessionRepository(GoogleAuthService instance,
      SessionRepository mSessionRepository) {
    // This is a plain field write with no null check; the component's checkNotNull runs before
    // this call.
    instance.mSessionRepository = mSessionRepository;
  }
}
