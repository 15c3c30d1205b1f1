/*
 * Supplies the String ObjectQueue for injection: get takes a String GsonConverter and an Android
 * Context from their providers and passes them to ConnectStorageModule.provideObjectQueue. The
 * Event and User queue factories have the same shape, differing only in element type.
 */
package com.zendesk.connect;

import android.content.Context;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideObjectQueueFactory
    implements Factory<ObjectQueue<String>> {
  private final ConnectStorageModule module;

  private final Provider<GsonConverter<String>> gsonConverterProvider;

  private final Provider<Context> contextProvider;

  public ConnectStorageModule_ProvideObjectQueueFactory(
      ConnectStorageModule module,
      Provider<GsonConverter<String>> gsonConverterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonConverterProvider = gsonConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectQueue<String> get() {
    // The converter is resolved before the Context, and a null queue throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideObjectQueue(gsonConverterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectQueue<String>> create(
      ConnectStorageModule module,
      Provider<GsonConverter<String>> gsonConverterProvider,
      Provider<Context> contextProvider) {
    return new ConnectStorageModule_ProvideObjectQueueFactory(
        module, gsonConverterProvider, contextProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideObjectQueue(GsonConverter, Context) }. */
  public static ObjectQueue<String> proxyProvideObjectQueue(
      ConnectStorageModule instance, Object gsonConverter, Context context) {
    // The converter comes in as Object and is cast to a raw GsonConverter, so only its class, not
    // its String element type, is checked in this call.
    return instance.provideObjectQueue((GsonConverter) gsonConverter, context);
  }
}
