package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application the module was built with. The component wraps it in DoubleCheck, so
 * the module is asked once.
 */
public final class NakedBleSDKModule_ProvidesApplicationFactory implements Factory<Application> {
  private final NakedBleSDKModule module;

  public NakedBleSDKModule_ProvidesApplicationFactory(NakedBleSDKModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(NakedBleSDKModule module) {
    return proxyProvidesApplication(module);
  }

  public static NakedBleSDKModule_ProvidesApplicationFactory create(NakedBleSDKModule module) {
    return new NakedBleSDKModule_ProvidesApplicationFactory(module);
  }

  /** Proxies {@link NakedBleSDKModule#providesApplication()}. */
  public static Application proxyProvidesApplication(NakedBleSDKModule instance) {
    // A module built before NakedBleSDK.init holds no Application and fails here.
    return Preconditions.checkNotNull(
        instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
