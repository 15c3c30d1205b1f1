/*
 * Supplies a NotificationCompat.Builder by passing a Context from its provider to
 * ConnectNotificationModule.provideNotificationCompatBuilder. It throws NullPointerException if
 * the module returns null.
 */
package com.zendesk.connect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectNotificationModule_ProvideNotificationCompatBuilderFactory implements Factory<NotificationCompat.Builder> {
  private final ConnectNotificationModule module;

  private final Provider<Context> contextProvider;

  public ConnectNotificationModule_ProvideNotificationCompatBuilderFactory(
      ConnectNotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    // Nothing is cached, so each get call asks the module again with whatever Context the provider
    // returns at that moment.
    return Preconditions.checkNotNull(module.provideNotificationCompatBuilder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCompat.Builder> create(ConnectNotificationModule module,
      Provider<Context> contextProvider) {
    return new ConnectNotificationModule_ProvideNotificationCompatBuilderFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly from the caller and skips the null check that get applies.
   */
  public static NotificationCompat.Builder proxyProvideNotificationCompatBuilder(
      ConnectNotificationModule instance, Context context) {
    return instance.provideNotificationCompatBuilder(context);
  }
}
