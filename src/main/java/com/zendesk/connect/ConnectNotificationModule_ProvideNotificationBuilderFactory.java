/*
 * Produces the NotificationBuilder by passing a NotificationCompat.Builder and an Android Context,
 * each from its own provider, to ConnectNotificationModule.provideNotificationBuilder. get rejects
 * a null result with NullPointerException. The static proxy takes typed arguments, so it needs no
 * casts, and returns the module's result unchecked.
 */
package com.zendesk.connect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectNotificationModule_ProvideNotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final ConnectNotificationModule module;

  private final Provider<NotificationCompat.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  public ConnectNotificationModule_ProvideNotificationBuilderFactory(
      ConnectNotificationModule module, Provider<NotificationCompat.Builder> builderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationBuilder get() {
    // The builder provider is read before the context provider because Java evaluates arguments
    // left to right. Both are read afresh on every call.
    return Preconditions.checkNotNull(module.provideNotificationBuilder(builderProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationBuilder> create(ConnectNotificationModule module,
      Provider<NotificationCompat.Builder> builderProvider, Provider<Context> contextProvider) {
    return new ConnectNotificationModule_ProvideNotificationBuilderFactory(module, builderProvider, contextProvider);
  }

  public static NotificationBuilder proxyProvideNotificationBuilder(
      ConnectNotificationModule instance, NotificationCompat.Builder builder, Context context) {
    return instance.provideNotificationBuilder(builder, context);
  }
}
