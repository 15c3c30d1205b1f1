/*
 * Creates the MetricRequestsProcessor by taking a MetricsProvider from its provider and passing it
 * to ConnectNotificationModule.provideMetricsProcessor. get throws NullPointerException if the
 * module returns null.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectNotificationModule_ProvideMetricsProcessorFactory implements Factory<MetricRequestsProcessor> {
  private final ConnectNotificationModule module;

  private final Provider<MetricsProvider> metricsProvider;

  public ConnectNotificationModule_ProvideMetricsProcessorFactory(
      ConnectNotificationModule module, Provider<MetricsProvider> metricsProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public MetricRequestsProcessor get() {
    // The metrics provider is read on every call and nothing is cached, so each get call asks the
    // module again.
    return Preconditions.checkNotNull(module.provideMetricsProcessor(metricsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetricRequestsProcessor> create(ConnectNotificationModule module,
      Provider<MetricsProvider> metricsProvider) {
    return new ConnectNotificationModule_ProvideMetricsProcessorFactory(module, metricsProvider);
  }

  /**
   * Takes the metrics provider as Object and casts it, so an argument of another type throws
   * ClassCastException. The returned processor is not null-checked.
   */
  public static MetricRequestsProcessor proxyProvideMetricsProcessor(
      ConnectNotificationModule instance, Object metricsProvider) {
    return instance.provideMetricsProcessor((MetricsProvider) metricsProvider);
  }
}
