/*
 * Fills the injectable fields of a RejoinNetworkPresenter from eight providers that are stored
 * once at construction. Each injectMembers call asks every provider for a fresh value with get().
 * It assigns the six fields inherited from the base presenter through
 * BasePresenter_MembersInjector, then the two fields declared on this presenter through the static
 * helpers below. Because get() is called on each injection, whether two presenters share an object
 * depends on how each provider is scoped, not on this injector.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejoinNetworkPresenter_MembersInjector implements MembersInjector<RejoinNetworkPresenter> {
  /**
   * The first six providers feed base-presenter fields; only mViewProvider and
   * mNakedBleSDKProvider target fields of RejoinNetworkPresenter itself.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<RejoinNetwork.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  public RejoinNetworkPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<RejoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order; swapping two providers of the same type would compile but inject the wrong object.
   */
  public static MembersInjector<RejoinNetworkPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<RejoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new RejoinNetworkPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider);
  }

  @Override
  public void injectMembers(RejoinNetworkPresenter instance) {
    // Base fields are set before the subclass fields, in declaration order. If any provider
    // throws, the later fields stay unset and the instance is left partly injected.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
  }

  /**
   * Static, so a component can set this field directly without building an injector; it writes the
   * field itself, which therefore has to be reachable from this package.
   */
  public static void injectMView(RejoinNetworkPresenter instance, RejoinNetwork.View mView) {
    instance.mView = mView;
  }

  /**
   * Same direct field write as injectMView, for the BLE SDK reference.
   */
  public static void injectMNakedBleSDK(RejoinNetworkPresenter instance,
      NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }
}
