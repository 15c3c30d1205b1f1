/*
 * A Dagger MembersInjector that fills the @Inject fields of an existing ScannerWifiPresenter.
 * injectMembers reads each of its nine providers once. It writes the six BasePresenter fields
 * through BasePresenter_MembersInjector, then the presenter's own three fields through the static
 * inject methods here. ScannerWifiPresenter_Factory.provideInstance calls these same static
 * methods, so a factory-built presenter and an injected one receive the same fields in the same
 * order.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerWifiPresenter_MembersInjector implements MembersInjector<ScannerWifiPresenter> {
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
   * Stores the providers themselves rather than their values, so each injectMembers call fetches
   * values from them again.
   */
  public ScannerWifiPresenter_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface. Its parameter order is the
   * constructor's and is passed through positionally.
   */
  public static MembersInjector<ScannerWifiPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerWifi.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    return new ScannerWifiPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mNakedBleSDKProvider, mInteractionManagerProvider);
  }

  @Override
  public void injectMembers(ScannerWifiPresenter instance) {
    // Calling injectMembers twice on one presenter overwrites every field with whatever the
    // providers return the second time.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The subclass fields come after all base fields, in the same order the factory uses.
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    injectMInteractionManager(instance, mInteractionManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves mView null. It is public and
   * static so the factory can set this one field without creating an injector.
   */
  public static void injectMView(ScannerWifiPresenter instance, ScannerWifi.View mView) {
    instance.mView = mView;
  }

  /**
   * Same direct write for the SDK field, shared by injectMembers and the factory.
   */
  public static void injectMNakedBleSDK(ScannerWifiPresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }

  /**
   * Same direct write for the interaction manager, the last field set on every injection path.
   */
  public static void injectMInteractionManager(ScannerWifiPresenter instance,
      InteractionManager mInteractionManager) {
    instance.mInteractionManager = mInteractionManager;
  }
}
