/*
 * Supplies the String BaseQueue for injection by passing the String ObjectQueue from its provider
 * to ConnectStorageModule.provideConnectQueue. The static create method wires up the module and
 * provider, and the static proxy skips the provider for a queue the caller already holds.
 */
package com.zendesk.connect;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideConnectQueueFactory
    implements Factory<BaseQueue<String>> {
  private final ConnectStorageModule module;

  private final Provider<ObjectQueue<String>> stringObjectQueueProvider;

  public ConnectStorageModule_ProvideConnectQueueFactory(
      ConnectStorageModule module, Provider<ObjectQueue<String>> stringObjectQueueProvider) {
    this.module = module;
    this.stringObjectQueueProvider = stringObjectQueueProvider;
  }

  @Override
  public BaseQueue<String> get() {
    // The provider is asked again on each call and the module method is rerun. A null result
    // throws NullPointerException with the message below rather than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideConnectQueue(stringObjectQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQueue<String>> create(
      ConnectStorageModule module, Provider<ObjectQueue<String>> stringObjectQueueProvider) {
    return new ConnectStorageModule_ProvideConnectQueueFactory(module, stringObjectQueueProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideConnectQueue(ObjectQueue) }. */
  public static BaseQueue<String> proxyProvideConnectQueue(
      ConnectStorageModule instance, ObjectQueue<String> queue) {
    return instance.provideConnectQueue(queue);
  }
}
