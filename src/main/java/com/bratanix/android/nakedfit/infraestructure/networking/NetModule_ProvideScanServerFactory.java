/*
 * Dagger factory for the ScanServer binding: get() resolves the ScanServerImpl provider and passes
 * the instance through NetModule.provideScanServer, which returns it unchanged. Nothing is cached
 * here, so each get() asks the provider again.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

import com.bratanix.android.nakedfit.infraestructure.networking.implementation.ScanServerImpl;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class NetModule_ProvideScanServerFactory implements Factory<ScanServer> {
  private final NetModule module;

  /**
   * Provider of the concrete implementation; it is only resolved inside provideInstance.
   */
  private final Provider<ScanServerImpl> scanServerProvider;

  public NetModule_ProvideScanServerFactory(
      NetModule module, Provider<ScanServerImpl> scanServerProvider) {
    this.module = module;
    this.scanServerProvider = scanServerProvider;
  }

  @Override
  public ScanServer get() {
    return provideInstance(module, scanServerProvider);
  }

  public static ScanServer provideInstance(
      NetModule module, Provider<ScanServerImpl> scanServerProvider) {
    // Resolves the implementation once per call and routes it through the module method.
    return proxyProvideScanServer(module, scanServerProvider.get());
  }

  public static NetModule_ProvideScanServerFactory create(
      NetModule module, Provider<ScanServerImpl> scanServerProvider) {
    return new NetModule_ProvideScanServerFactory(module, scanServerProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module method returns null, which
   * happens only when the provider supplied null.
   */
  public static ScanServer proxyProvideScanServer(NetModule instance, ScanServerImpl scanServer) {
    return Preconditions.checkNotNull(
        instance.provideScanServer(scanServer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
