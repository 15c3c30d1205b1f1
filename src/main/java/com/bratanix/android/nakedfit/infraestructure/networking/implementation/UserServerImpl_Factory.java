/*
 * Factory that builds a UserServerImpl from a RetrofitManager provider. get() and
 * provideInstance() ask the provider for a manager and construct a new UserServerImpl on every
 * call, with no caching here; newUserServerImpl takes the manager directly instead. It sits in the
 * same package because the UserServerImpl constructor is package-private.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.implementation;

import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServerImpl_Factory implements Factory<UserServerImpl> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public UserServerImpl_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public UserServerImpl get() {
    return provideInstance(retrofitManagerProvider);
  }

  public static UserServerImpl provideInstance(Provider<RetrofitManager> retrofitManagerProvider) {
    return new UserServerImpl(retrofitManagerProvider.get());
  }

  public static UserServerImpl_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new UserServerImpl_Factory(retrofitManagerProvider);
  }

  public static UserServerImpl newUserServerImpl(RetrofitManager retrofitManager) {
    return new UserServerImpl(retrofitManager);
  }
}
