/*
 * Supplies the User BaseQueue for injection by passing the User ObjectQueue from its provider to
 * ConnectStorageModule.provideUserQueue. The static proxy makes the same call with a queue the
 * caller holds.
 */
package com.zendesk.connect;

import com.squareup.tape2.ObjectQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectStorageModule_ProvideUserQueueFactory implements Factory<BaseQueue<User>> {
  private final ConnectStorageModule module;

  /**
   * Source of the User ObjectQueue to wrap; it is read only inside get.
   */
  private final Provider<ObjectQueue<User>> userObjectQueueProvider;

  public ConnectStorageModule_ProvideUserQueueFactory(
      ConnectStorageModule module, Provider<ObjectQueue<User>> userObjectQueueProvider) {
    this.module = module;
    this.userObjectQueueProvider = userObjectQueueProvider;
  }

  @Override
  public BaseQueue<User> get() {
    // The provider is queried on each call and the module method is rerun. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserQueue(userObjectQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQueue<User>> create(
      ConnectStorageModule module, Provider<ObjectQueue<User>> userObjectQueueProvider) {
    return new ConnectStorageModule_ProvideUserQueueFactory(module, userObjectQueueProvider);
  }

  /** Proxies {@link ConnectStorageModule#provideUserQueue(ObjectQueue) }. */
  public static BaseQueue<User> proxyProvideUserQueue(
      ConnectStorageModule instance, ObjectQueue<User> queue) {
    return instance.provideUserQueue(queue);
  }
}
