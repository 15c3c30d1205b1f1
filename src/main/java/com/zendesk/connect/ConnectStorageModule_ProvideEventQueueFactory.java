/*
 * Supplies the Event BaseQueue for injection by wrapping the Event ObjectQueue from its provider
 * through ConnectStorageModule.provideEventQueue. The static proxy makes the same call with a
 * queue the caller supplies.
 */
package com.zendesk.connect;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideEventQueueFactory
    implements Factory<BaseQueue<Event>> {
  private final ConnectStorageModule module;

  /**
   * Source of the Event ObjectQueue that the module wraps; it is read only inside get.
   */
  private final Provider<ObjectQueue<Event>> eventObjectQueueProvider;

  public ConnectStorageModule_ProvideEventQueueFactory(
      ConnectStorageModule module, Provider<ObjectQueue<Event>> eventObjectQueueProvider) {
    this.module = module;
    this.eventObjectQueueProvider = eventObjectQueueProvider;
  }

  @Override
  public BaseQueue<Event> get() {
    // Each call reruns the module method on whatever the provider returns at that moment. A null
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEventQueue(eventObjectQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQueue<Event>> create(
      ConnectStorageModule module, Provider<ObjectQueue<Event>> eventObjectQueueProvider) {
    return new ConnectStorageModule_ProvideEventQueueFactory(module, eventObjectQueueProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideEventQueue(ObjectQueue) }. */
  public static BaseQueue<Event> proxyProvideEventQueue(
      ConnectStorageModule instance, ObjectQueue<Event> queue) {
    return instance.provideEventQueue(queue);
  }
}
