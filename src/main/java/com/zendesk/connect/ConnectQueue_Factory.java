/*
 * Supplies ConnectQueue instances for injection, each wrapping the ObjectQueue its provider
 * returns; create builds the factory and newConnectQueue calls the constructor directly.
 */
package com.zendesk.connect;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectQueue_Factory<T> implements Factory<ConnectQueue<T>> {
  private final Provider<ObjectQueue<T>> objectQueueProvider;

  public ConnectQueue_Factory(Provider<ObjectQueue<T>> objectQueueProvider) {
    this.objectQueueProvider = objectQueueProvider;
  }

  @Override
  public ConnectQueue<T> get() {
    // A new ConnectQueue is built on every call, with no null check on the queue the provider
    // hands over.
    return new ConnectQueue<T>(objectQueueProvider.get());
  }

  public static <T> Factory<ConnectQueue<T>> create(Provider<ObjectQueue<T>> objectQueueProvider) {
    return new ConnectQueue_Factory<T>(objectQueueProvider);
  }

  /** Proxies {@link ConnectQueue#ConnectQueue(ObjectQueue) }. */
  public static <T> ConnectQueue<T> newConnectQueue(ObjectQueue<T> objectQueue) {
    return new ConnectQueue<T>(objectQueue);
  }
}
