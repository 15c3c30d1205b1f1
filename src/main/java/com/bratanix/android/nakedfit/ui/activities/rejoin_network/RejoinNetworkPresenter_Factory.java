/*
 * Builds a RejoinNetworkPresenter and fills its injected fields from eight providers. Six fields
 * are inherited from BasePresenter; the other two, the view and the BLE SDK, are the presenter's
 * own. get delegates to the static provideInstance, which calls the no-argument constructor and
 * then writes each field through the members injectors. The fields are therefore set only after
 * construction and cannot be used inside the constructor. create mirrors the constructor, and
 * newRejoinNetworkPresenter returns a presenter with no fields injected.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejoinNetworkPresenter_Factory implements Factory<RejoinNetworkPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<RejoinNetwork.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  public RejoinNetworkPresenter_Factory(Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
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

  @Override
  public RejoinNetworkPresenter get() {
    // Each call builds a new presenter and calls get on every provider; this factory keeps no
    // instance between calls.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider);
  }

  public static RejoinNetworkPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<RejoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    // Construction comes first; the calls below then set the base fields before the presenter's
    // own.
    RejoinNetworkPresenter instance = new RejoinNetworkPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mView and mNakedBleSDK are set last, so presenter methods that use them, such as
    // connectToNetwork, must not run before this method returns.
    RejoinNetworkPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    RejoinNetworkPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    return instance;
  }

  public static RejoinNetworkPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<RejoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new RejoinNetworkPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still null.
   */
  public static RejoinNetworkPresenter newRejoinNetworkPresenter() {
    return new RejoinNetworkPresenter();
  }
}
