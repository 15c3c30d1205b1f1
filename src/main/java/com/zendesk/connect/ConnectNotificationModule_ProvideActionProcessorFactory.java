/*
 * Creates the ConnectActionProcessor by taking a MetricsProvider from its provider and passing it
 * to ConnectNotificationModule.provideActionProcessor. get throws NullPointerException if the
 * module returns null.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectNotificationModule_ProvideActionProcessorFactory implements Factory<ConnectActionProcessor> {
  private final ConnectNotificationModule module;

  private final Provider<MetricsProvider> metricsProvider;

  public ConnectNotificationModule_ProvideActionProcessorFactory(
      ConnectNotificationModule module, Provider<MetricsProvider> metricsProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public ConnectActionProcessor get() {
    // The metrics provider is read on every call and nothing is cached, so each get call asks the
    // module again.
    return Preconditions.checkNotNull(module.provideActionProcessor(metricsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectActionProcessor> create(ConnectNotificationModule module,
      Provider<MetricsProvider> metricsProvider) {
    return new ConnectNotificationModule_ProvideActionProcessorFactory(module, metricsProvider);
  }

  /**
   * Takes the metrics provider as Object and casts it, so an argument of another type throws
   * ClassCastException. The returned processor is not null-checked.
   */
  public static ConnectActionProcessor proxyProvideActionProcessor(ConnectNotificationModule instance,
      Object metricsProvider) {
    return instance.provideActionProcessor((MetricsProvider) metricsProvider);
  }
}
