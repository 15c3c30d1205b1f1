/*
 * Dagger Factory that produces a ScanRepository from a RepositoryModule and a Provider of
 * ScanServer. get delegates to the static provideInstance, which resolves the server only at call
 * time. It then passes the server to proxyProvideScanRepository, which calls the module method and
 * rejects a null result. create builds a factory from the same two arguments as the constructor.
 */
package com.bratanix.android.nakedfit.domain.repository;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScanRepository;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScanRepositoryFactory implements Factory<ScanRepository> {
  private final RepositoryModule module;

  private final Provider<ScanServer> scanServerProvider;

  public RepositoryModule_ProvideScanRepositoryFactory(
      RepositoryModule module, Provider<ScanServer> scanServerProvider) {
    this.module = module;
    this.scanServerProvider = scanServerProvider;
  }

  @Override
  public ScanRepository get() {
    return provideInstance(module, scanServerProvider);
  }

  public static ScanRepository provideInstance(
      RepositoryModule module, Provider<ScanServer> scanServerProvider) {
    // The server is fetched from its provider on every call, so that provider's own scoping
    // decides whether servers are shared.
    return proxyProvideScanRepository(module, scanServerProvider.get());
  }

  public static RepositoryModule_ProvideScanRepositoryFactory create(
      RepositoryModule module, Provider<ScanServer> scanServerProvider) {
    return new RepositoryModule_ProvideScanRepositoryFactory(module, scanServerProvider);
  }

  /** Proxies {@link RepositoryModule#provideScanRepository(ScanServer)}. */
  public static ScanRepository proxyProvideScanRepository(
      RepositoryModule instance, ScanServer scanServer) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; otherwise the repository is returned as is.
    return Preconditions.checkNotNull(
        instance.provideScanRepository(scanServer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
