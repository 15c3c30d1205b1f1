/*
 * Builds NotificationProcessor instances for injection by handing a Gson and a
 * NotificationBuilder, each taken from its provider, to
 * ConnectNotificationModule.provideNotificationProcessor. The static create method wires up the
 * module and providers, get runs the call, and the static proxy makes the same call with values
 * the caller already has.
 */
package com.zendesk.connect;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectNotificationModule_ProvideNotificationProcessorFactory
    implements Factory<NotificationProcessor> {
  private final ConnectNotificationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationBuilder> builderProvider;

  public ConnectNotificationModule_ProvideNotificationProcessorFactory(
      ConnectNotificationModule module,
      Provider<Gson> gsonProvider,
      Provider<NotificationBuilder> builderProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public NotificationProcessor get() {
    // Each call asks both providers again, Gson first, and caches nothing here. A null from the
    // module method ends in a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationProcessor(gsonProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationProcessor> create(
      ConnectNotificationModule module,
      Provider<Gson> gsonProvider,
      Provider<NotificationBuilder> builderProvider) {
    return new ConnectNotificationModule_ProvideNotificationProcessorFactory(
        module, gsonProvider, builderProvider);
  }

  /** Proxies {@link ConnectNotificationModule#provideNotificationProcessor(Gson, NotificationBuilder) }. */
  public static NotificationProcessor proxyProvideNotificationProcessor(
      ConnectNotificationModule instance, Gson gson, Object builder) {
    // The builder argument is typed Object and cast, so passing anything other than a
    // NotificationBuilder fails with ClassCastException.
    return instance.provideNotificationProcessor(gson, (NotificationBuilder) builder);
  }
}
