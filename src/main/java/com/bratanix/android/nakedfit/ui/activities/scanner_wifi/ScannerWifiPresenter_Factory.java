/*
 * A Dagger Factory that builds ScannerWifiPresenter objects from nine providers. get calls
 * provideInstance, which constructs the presenter with its empty constructor and then sets its
 * fields in two stages. First come the six inherited BasePresenter fields, through
 * BasePresenter_MembersInjector. Then come the presenter's own view, SDK and interaction manager,
 * through ScannerWifiPresenter_MembersInjector. The factory stores providers rather than values,
 * so each get asks every provider again.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerWifiPresenter_Factory implements Factory<ScannerWifiPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScannerWifi.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  /**
   * The nine providers are kept in the order that create and provideInstance use: the six
   * BasePresenter dependencies first, then the three belonging to this presenter.
   */
  public ScannerWifiPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerWifi.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mInteractionManagerProvider = mInteractionManagerProvider;
  }

  @Override
  public ScannerWifiPresenter get() {
    // Each call constructs a new ScannerWifiPresenter, and the factory keeps no reference to it,
    // so repeated calls never return the same object.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider, mInteractionManagerProvider);
  }

  /**
   * Being static, this can be called with the providers directly, without first creating a factory
   * object.
   */
  public static ScannerWifiPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider, Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider, Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider, Provider<ScannerWifi.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    // The constructor runs before any field is set, so the @Inject fields stay null until the
    // calls below have run.
    ScannerWifiPresenter instance = new ScannerWifiPresenter();
    // Base fields are set before subclass fields, and each provider's get is called exactly once
    // per presenter built here.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // These three write package-visible fields of the presenter directly, which works because the
    // injector is in the same package.
    ScannerWifiPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ScannerWifiPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    ScannerWifiPresenter_MembersInjector.injectMInteractionManager(instance, mInteractionManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the nine providers in a new factory. The argument order must match the constructor's,
   * since all nine are passed straight through positionally.
   */
  public static ScannerWifiPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerWifi.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    return new ScannerWifiPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider, mInteractionManagerProvider);
  }

  /**
   * Returns a presenter with no fields injected. mView, mNakedBleSDK, mInteractionManager and the
   * base fields stay null until a members injector fills them, so the presenter's methods must not
   * be called before that.
   */
  public static ScannerWifiPresenter newScannerWifiPresenter() {
    return new ScannerWifiPresenter();
  }
}
