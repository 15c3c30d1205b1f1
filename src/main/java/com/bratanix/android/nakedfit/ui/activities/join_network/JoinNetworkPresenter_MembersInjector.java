/*
 * Fills the injectable fields of a JoinNetworkPresenter that already exists, using the same eight
 * providers as the presenter factory. injectMembers first sets the six fields inherited from
 * BasePresenter and then the two the presenter declares. The two static inject methods assign
 * those presenter fields directly. The factory also calls them, so both paths set the same fields.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * It never constructs a presenter; it only writes fields on the instance passed to injectMembers.
 */
public final class JoinNetworkPresenter_MembersInjector implements MembersInjector<JoinNetworkPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<JoinNetwork.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  public JoinNetworkPresenter_MembersInjector(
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

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static MembersInjector<JoinNetworkPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<JoinNetwork.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new JoinNetworkPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider);
  }

  @Override
  public void injectMembers(JoinNetworkPresenter instance) {
    // Each provider is asked for a value once per injectMembers call, in the same base-first order
    // the factory uses.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Both presenter fields are written last, after every base-class field is set.
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
  }

  /**
   * The assignment works because mView has package access and this class shares the presenter's
   * package. The given value is stored without any null check.
   */
  public static void injectMView(JoinNetworkPresenter instance, JoinNetwork.View mView) {
    instance.mView = mView;
  }

  /**
   * Like injectMView, this writes the package-access field directly and stores whatever value it
   * is given.
   */
  public static void injectMNakedBleSDK(JoinNetworkPresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }
}
