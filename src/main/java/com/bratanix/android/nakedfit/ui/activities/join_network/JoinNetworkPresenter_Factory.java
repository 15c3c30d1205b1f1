/*
 * Builds a fully injected JoinNetworkPresenter from eight providers. Six of them fill fields
 * declared in BasePresenter, and the last two fill the presenter's own view and NakedBleSDK
 * fields. get and the static provideInstance follow the same path: create the presenter with its
 * no-argument constructor, then set each field from its provider. Each call to get builds a new
 * presenter, and this factory keeps no instance.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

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

/**
 * The providers are held unresolved; none of them is asked for a value until get runs.
 */
public final class JoinNetworkPresenter_Factory implements Factory<JoinNetworkPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<JoinNetwork.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  public JoinNetworkPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<JoinNetwork.View> mViewProvider,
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
  public JoinNetworkPresenter get() {
    // get asks every provider for a value on each call, so it makes a new presenter and a new set
    // of dependencies from those providers each time.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider);
  }

  public static JoinNetworkPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<JoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    // The constructor takes no arguments, so all dependencies are set after construction. The
    // fields stay null until the injection lines below run.
    JoinNetworkPresenter instance = newJoinNetworkPresenter();
    // The base-class fields are filled first, and then the fields JoinNetworkPresenter declares
    // itself.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mView and mNakedBleSDK must be set before any presenter method runs, since
    // connectToOtherWifiNetwork uses both at once.
    JoinNetworkPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    JoinNetworkPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers. No presenter is built until get is called.
   */
  public static JoinNetworkPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<JoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new JoinNetworkPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider);
  }

  /**
   * The no-argument constructor is package-private, so it can be called here only because this
   * class is in the same package.
   */
  public static JoinNetworkPresenter newJoinNetworkPresenter() {
    return new JoinNetworkPresenter();
  }
}
