/*
 * Dagger factory for the UserServer binding: get() resolves the UserServerImpl provider and passes
 * the instance through NetModule.provideUserServer, which returns it unchanged. Nothing is cached
 * here, so each get() asks the provider again.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

import com.bratanix.android.nakedfit.infraestructure.networking.implementation.UserServerImpl;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("JavadocReference")
public final class NetModule_ProvideUserServerFactory implements Factory<UserServer> {
  private final NetModule module;

  /**
   * Provider of the concrete implementation; it is only resolved inside provideInstance.
   */
  private final Provider<UserServerImpl> userServerProvider;

  public NetModule_ProvideUserServerFactory(
      NetModule module, Provider<UserServerImpl> userServerProvider) {
    this.module = module;
    this.userServerProvider = userServerProvider;
  }

  @Override
  public UserServer get() {
    return provideInstance(module, userServerProvider);
  }

  public static UserServer provideInstance(
      NetModule module, Provider<UserServerImpl> userServerProvider) {
    // Resolves the implementation once per call and routes it through the module method.
    return proxyProvideUserServer(module, userServerProvider.get());
  }

  public static NetModule_ProvideUserServerFactory create(
      NetModule module, Provider<UserServerImpl> userServerProvider) {
    return new NetModule_ProvideUserServerFactory(module, userServerProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module method returns null, which
   * happens only when the provider supplied null.
   */
  public static UserServer proxyProvideUserServer(NetModule instance, UserServerImpl userServer) {
    return Preconditions.checkNotNull(
        instance.provideUserServer(userServer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
