/*
 * Supplies the ObjectQueue of Event for injection: get pulls a GsonConverter for Event and an
 * Android Context from their providers and passes both to
 * ConnectStorageModule.provideEventObjectQueue. The static create method wires up the module and
 * providers, and the static proxy takes the converter as Object.
 */
package com.zendesk.connect;

import android.content.Context;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideEventObjectQueueFactory
    implements Factory<ObjectQueue<Event>> {
  private final ConnectStorageModule module;

  private final Provider<GsonConverter<Event>> eventConverterProvider;

  private final Provider<Context> contextProvider;

  public ConnectStorageModule_ProvideEventObjectQueueFactory(
      ConnectStorageModule module,
      Provider<GsonConverter<Event>> eventConverterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.eventConverterProvider = eventConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectQueue<Event> get() {
    // The converter is fetched before the Context, and nothing is cached between calls. A null
    // queue from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideEventObjectQueue(eventConverterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectQueue<Event>> create(
      ConnectStorageModule module,
      Provider<GsonConverter<Event>> eventConverterProvider,
      Provider<Context> contextProvider) {
    return new ConnectStorageModule_ProvideEventObjectQueueFactory(
        module, eventConverterProvider, contextProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideEventObjectQueue(GsonConverter, Context) }. */
  public static ObjectQueue<Event> proxyProvideEventObjectQueue(
      ConnectStorageModule instance, Object eventGsonConverter, Context context) {
    // The Object argument is cast to a raw GsonConverter, so a non-converter fails with
    // ClassCastException. A converter of another element type is not rejected at this point.
    return instance.provideEventObjectQueue((GsonConverter) eventGsonConverter, context);
  }
}
