/*
 * Dagger members injector that sets the single @Inject field of OTAStatusWorker from its provider.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTAStatusWorker_MembersInjector implements MembersInjector<OTAStatusWorker> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public OTAStatusWorker_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<OTAStatusWorker> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new OTAStatusWorker_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(OTAStatusWorker instance) {
    // The provider is read on every call, so each worker gets whatever instance the provider's
    // scope yields.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  public static void injectMUserRepository(OTAStatusWorker instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
