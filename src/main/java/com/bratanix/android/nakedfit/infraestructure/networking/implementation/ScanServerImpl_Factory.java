/*
 * Factory that builds a ScanServerImpl from a RetrofitManager provider. get() and
 * provideInstance() ask the provider for a manager and construct a new ScanServerImpl on every
 * call, with no caching here; newScanServerImpl takes the manager directly instead. It sits in the
 * same package because the ScanServerImpl constructor is package-private.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.implementation;

import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanServerImpl_Factory implements Factory<ScanServerImpl> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public ScanServerImpl_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public ScanServerImpl get() {
    return provideInstance(retrofitManagerProvider);
  }

  public static ScanServerImpl provideInstance(Provider<RetrofitManager> retrofitManagerProvider) {
    return new ScanServerImpl(retrofitManagerProvider.get());
  }

  public static ScanServerImpl_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new ScanServerImpl_Factory(retrofitManagerProvider);
  }

  public static ScanServerImpl newScanServerImpl(RetrofitManager retrofitManager) {
    return new ScanServerImpl(retrofitManager);
  }
}
