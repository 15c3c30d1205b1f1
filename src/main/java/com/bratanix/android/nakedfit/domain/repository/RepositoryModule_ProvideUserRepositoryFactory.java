/*
 * Dagger Factory that produces a UserRepository from a RepositoryModule and a Provider of
 * UserServer. get calls the static provideInstance, which obtains the server from the provider at
 * that moment. The server then goes to proxyProvideUserRepository, which calls the module method
 * and rejects null. create builds a factory from the same two arguments as the constructor.
 */
package com.bratanix.android.nakedfit.domain.repository;

import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory
    implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserServer> userServerProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      RepositoryModule module, Provider<UserServer> userServerProvider) {
    this.module = module;
    this.userServerProvider = userServerProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, userServerProvider);
  }

  public static UserRepository provideInstance(
      RepositoryModule module, Provider<UserServer> userServerProvider) {
    // The server is resolved on each call, so whether servers are shared depends on how that
    // provider is scoped.
    return proxyProvideUserRepository(module, userServerProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      RepositoryModule module, Provider<UserServer> userServerProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, userServerProvider);
  }

  /** Proxies {@link RepositoryModule#provideUserRepository(UserServer)}. */
  public static UserRepository proxyProvideUserRepository(
      RepositoryModule instance, UserServer userServer) {
    // A null repository from the module triggers NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(userServer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
