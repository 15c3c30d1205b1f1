/*
 * Supplies a ConnectClient to a Dagger graph from the ConnectModule and six providers. On each
 * get() it pulls one value from every provider and hands them to module.provideConnectClient.
 * create builds the factory from the same arguments, and the static proxy method calls the module
 * directly with already-built arguments typed as Object. The module decides how the client is
 * built; this class only feeds inputs to it and rejects a null result.
 */
package com.zendesk.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvideConnectClientFactory implements Factory<ConnectClient> {
  private final ConnectModule module;

  private final Provider<StorageController> storageControllerProvider;

  private final Provider<BaseQueue<User>> userQueueProvider;

  private final Provider<BaseQueue<Event>> eventQueueProvider;

  private final Provider<ConnectScheduler> schedulerProvider;

  private final Provider<PushProvider> pushProvider;

  private final Provider<ConnectInstanceId> instanceIdProvider;

  public ConnectModule_ProvideConnectClientFactory(ConnectModule module,
      Provider<StorageController> storageControllerProvider,
      Provider<BaseQueue<User>> userQueueProvider, Provider<BaseQueue<Event>> eventQueueProvider,
      Provider<ConnectScheduler> schedulerProvider, Provider<PushProvider> pushProvider,
      Provider<ConnectInstanceId> instanceIdProvider) {
    this.module = module;
    this.storageControllerProvider = storageControllerProvider;
    this.userQueueProvider = userQueueProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.schedulerProvider = schedulerProvider;
    this.pushProvider = pushProvider;
    this.instanceIdProvider = instanceIdProvider;
  }

  @Override
  public ConnectClient get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // storage controller first and instance id last. Nothing is cached here, so every call asks
    // the module again. A null from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideConnectClient(storageControllerProvider.get(), userQueueProvider.get(), eventQueueProvider.get(), schedulerProvider.get(), pushProvider.get(), instanceIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectClient> create(ConnectModule module,
      Provider<StorageController> storageControllerProvider,
      Provider<BaseQueue<User>> userQueueProvider, Provider<BaseQueue<Event>> eventQueueProvider,
      Provider<ConnectScheduler> schedulerProvider, Provider<PushProvider> pushProvider,
      Provider<ConnectInstanceId> instanceIdProvider) {
    return new ConnectModule_ProvideConnectClientFactory(module, storageControllerProvider, userQueueProvider, eventQueueProvider, schedulerProvider, pushProvider, instanceIdProvider);
  }

  /**
   * Casts each Object to its parameter type, so an argument of the wrong type throws
   * ClassCastException. Unlike get, this returns the module's result without a null check.
   */
  public static ConnectClient proxyProvideConnectClient(ConnectModule instance,
      Object storageController, Object userQueue, Object eventQueue,
      Object scheduler, Object pushProvider, Object connectInstanceId) {
    return instance.provideConnectClient((StorageController) storageController, (BaseQueue) userQueue, (BaseQueue) eventQueue, (ConnectScheduler) scheduler, (PushProvider) pushProvider, (ConnectInstanceId) connectInstanceId);
  }
}
