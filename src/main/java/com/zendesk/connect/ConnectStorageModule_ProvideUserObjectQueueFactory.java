/*
 * Supplies the ObjectQueue of User for injection: get passes a User GsonConverter and an Android
 * Context from their providers to ConnectStorageModule.provideUserObjectQueue.
 * ConnectStorageModule_ProvideUserQueueFactory can then wrap such a queue as a BaseQueue of User.
 */
package com.zendesk.connect;

import android.content.Context;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideUserObjectQueueFactory
    implements Factory<ObjectQueue<User>> {
  private final ConnectStorageModule module;

  private final Provider<GsonConverter<User>> userConverterProvider;

  private final Provider<Context> contextProvider;

  public ConnectStorageModule_ProvideUserObjectQueueFactory(
      ConnectStorageModule module,
      Provider<GsonConverter<User>> userConverterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.userConverterProvider = userConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectQueue<User> get() {
    // The converter is fetched before the Context, and nothing is cached. A null queue throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserObjectQueue(userConverterProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectQueue<User>> create(
      ConnectStorageModule module,
      Provider<GsonConverter<User>> userConverterProvider,
      Provider<Context> contextProvider) {
    return new ConnectStorageModule_ProvideUserObjectQueueFactory(
        module, userConverterProvider, contextProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideUserObjectQueue(GsonConverter, Context) }. */
  public static ObjectQueue<User> proxyProvideUserObjectQueue(
      ConnectStorageModule instance, Object userGsonConverter, Context context) {
    // The converter arrives as Object and is cast to a raw GsonConverter, so a wrong class fails
    // with ClassCastException, but a converter for a different element type passes.
    return instance.provideUserObjectQueue((GsonConverter) userGsonConverter, context);
  }
}
