/*
 * Dagger factory that produces the IBLEManager binding by resolving the Application provider and
 * calling NakedBleSDKModule.providesBLEManager with the result.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NakedBleSDKModule_ProvidesBLEManagerFactory implements Factory<IBLEManager> {
  private final NakedBleSDKModule module;

  private final Provider<Application> applicationProvider;

  public NakedBleSDKModule_ProvidesBLEManagerFactory(
      NakedBleSDKModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IBLEManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static IBLEManager provideInstance(
      NakedBleSDKModule module, Provider<Application> applicationProvider) {
    // Nothing is cached here. Each get asks for the Application again and calls the module method
    // again, so a single shared instance depends on whatever wraps this factory.
    return proxyProvidesBLEManager(module, applicationProvider.get());
  }

  public static NakedBleSDKModule_ProvidesBLEManagerFactory create(
      NakedBleSDKModule module, Provider<Application> applicationProvider) {
    return new NakedBleSDKModule_ProvidesBLEManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link NakedBleSDKModule#providesBLEManager(Application)}. */
  public static IBLEManager proxyProvidesBLEManager(
      NakedBleSDKModule instance, Application application) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providesBLEManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
