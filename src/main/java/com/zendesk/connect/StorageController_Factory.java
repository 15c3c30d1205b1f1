package com.zendesk.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StorageController on every get() call, over whatever BaseStorage the provider
 * returns at that moment.
 */
public final class StorageController_Factory implements Factory<StorageController> {
  private final Provider<BaseStorage> storageProvider;

  public StorageController_Factory(Provider<BaseStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public StorageController get() {
    return new StorageController(storageProvider.get());
  }

  public static Factory<StorageController> create(Provider<BaseStorage> storageProvider) {
    return new StorageController_Factory(storageProvider);
  }

  /** Proxies {@link StorageController#StorageController(BaseStorage) }. */
  public static StorageController newStorageController(Object storage) {
    // Skips the provider. The storage arrives as Object and is cast here, so an argument of the
    // wrong type throws ClassCastException.
    return new StorageController((BaseStorage) storage);
  }
}
