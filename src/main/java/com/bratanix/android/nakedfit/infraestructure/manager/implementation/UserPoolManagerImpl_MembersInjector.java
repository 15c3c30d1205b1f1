/*
 * Fills the two injectable fields of a UserPoolManagerImpl from providers. injectMembers takes one
 * value from each provider and assigns it through the static inject methods, which can also be
 * called directly. Run after the constructor, it replaces the repository and JWT manager passed
 * there.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPoolManagerImpl_MembersInjector implements MembersInjector<UserPoolManagerImpl> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  public UserPoolManagerImpl_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<JWTManager> mJWTManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
  }

  public static MembersInjector<UserPoolManagerImpl> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<JWTManager> mJWTManagerProvider) {
    return new UserPoolManagerImpl_MembersInjector(mSessionRepositoryProvider, mJWTManagerProvider);
  }

  /**
   * The providers are asked again on each call, so an unscoped provider may give this instance
   * different objects than other consumers receive.
   */
  @Override
  public void injectMembers(UserPoolManagerImpl instance) {
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMJWTManager(instance, mJWTManagerProvider.get());
  }

  public static void injectMSessionRepository(
      UserPoolManagerImpl instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMJWTManager(UserPoolManagerImpl instance, JWTManager mJWTManager) {
    instance.mJWTManager = mJWTManager;
  }
}
