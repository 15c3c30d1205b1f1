/*
 * Dagger Factory for ScannerRepository that needs only the module, since provideScannerRepository
 * takes no parameters. get, provideInstance and the proxy method form a chain that ends in a
 * null-checked call to the module.
 */
package com.bratanix.android.nakedfit.domain.repository;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideScannerRepositoryFactory
    implements Factory<ScannerRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideScannerRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ScannerRepository get() {
    return provideInstance(module);
  }

  public static ScannerRepository provideInstance(RepositoryModule module) {
    return proxyProvideScannerRepository(module);
  }

  public static RepositoryModule_ProvideScannerRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideScannerRepositoryFactory(module);
  }

  /** Proxies {@link RepositoryModule#provideScannerRepository()}. */
  public static ScannerRepository proxyProvideScannerRepository(RepositoryModule instance) {
    // A null from the module method raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideScannerRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
