/*
 * Dagger factory for INakedScannerManager: it resolves three providers and passes their values to
 * NakedBleSDKModule.providesFitnessDeviceManager, which builds the scanner manager. The factory
 * only gathers inputs and checks the result; construction stays in the module.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.domain.repository.interfaces.ISessionRepository;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NakedBleSDKModule_ProvidesFitnessDeviceManagerFactory
    implements Factory<INakedScannerManager> {
  /**
   * Module instance whose method does the actual construction; it must be the same module the
   * component was built with so that the same Application is used.
   */
  private final NakedBleSDKModule module;

  private final Provider<IBLEManager> ibleManagerProvider;

  private final Provider<ISessionRepository> sessionRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public NakedBleSDKModule_ProvidesFitnessDeviceManagerFactory(
      NakedBleSDKModule module,
      Provider<IBLEManager> ibleManagerProvider,
      Provider<ISessionRepository> sessionRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.ibleManagerProvider = ibleManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public INakedScannerManager get() {
    return provideInstance(
        module, ibleManagerProvider, sessionRepositoryProvider, applicationProvider);
  }

  public static INakedScannerManager provideInstance(
      NakedBleSDKModule module,
      Provider<IBLEManager> ibleManagerProvider,
      Provider<ISessionRepository> sessionRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates arguments left to right, so the BLE manager is obtained first, then the
    // session repository, then the Application. A provider that throws stops the later ones from
    // being asked. Nothing is cached here, so each call gathers a fresh set of arguments from the
    // providers.
    return proxyProvidesFitnessDeviceManager(
        module, ibleManagerProvider.get(), sessionRepositoryProvider.get(), applicationProvider.get());
  }

  public static NakedBleSDKModule_ProvidesFitnessDeviceManagerFactory create(
      NakedBleSDKModule module,
      Provider<IBLEManager> ibleManagerProvider,
      Provider<ISessionRepository> sessionRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new NakedBleSDKModule_ProvidesFitnessDeviceManagerFactory(
        module, ibleManagerProvider, sessionRepositoryProvider, applicationProvider);
  }

  /** Proxies {@link NakedBleSDKModule#providesFitnessDeviceManager(IBLEManager, ISessionRepository,
   * Application)}. */
  public static INakedScannerManager proxyProvidesFitnessDeviceManager(
      NakedBleSDKModule instance,
      IBLEManager bleManager,
      ISessionRepository sessionRepository,
      Application application) {
    // Turns a null scanner manager from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providesFitnessDeviceManager(bleManager, sessionRepository, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
