/*
 * Dagger factory for SharedPreferencesManager: it resolves the Application and a ParserManager,
 * then calls NakedBleSDKModule.providesSharedPreferencesManager with both to build a
 * SharedPreferencesManagerImpl.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.ParserManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory
    implements Factory<SharedPreferencesManager> {
  private final NakedBleSDKModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the parser passed into each preferences manager; it is held as a provider so nothing
   * is built until get is called.
   */
  private final Provider<ParserManager> parserManagerProvider;

  public NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory(
      NakedBleSDKModule module,
      Provider<Application> applicationProvider,
      Provider<ParserManager> parserManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.parserManagerProvider = parserManagerProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideInstance(module, applicationProvider, parserManagerProvider);
  }

  public static SharedPreferencesManager provideInstance(
      NakedBleSDKModule module,
      Provider<Application> applicationProvider,
      Provider<ParserManager> parserManagerProvider) {
    // The Application is resolved before the parser because Java evaluates arguments left to
    // right. Both are fetched again on every call, and because the parser binding is unscoped,
    // each preferences manager receives a newly built parser.
    return proxyProvidesSharedPreferencesManager(
        module, applicationProvider.get(), parserManagerProvider.get());
  }

  public static NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory create(
      NakedBleSDKModule module,
      Provider<Application> applicationProvider,
      Provider<ParserManager> parserManagerProvider) {
    return new NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory(
        module, applicationProvider, parserManagerProvider);
  }

  /**
   * Proxies {@link NakedBleSDKModule#providesSharedPreferencesManager(Application,
   * ParserManager)}.
   */
  public static SharedPreferencesManager proxyProvidesSharedPreferencesManager(
      NakedBleSDKModule instance, Application application, ParserManager parserManager) {
    // A null preferences manager from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesSharedPreferencesManager(application, parserManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
