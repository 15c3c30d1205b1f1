/*
 * Builds ChangeScannerNamePresenter instances for the dependency graph. get constructs a presenter
 * with the no-argument constructor, then injects six BasePresenter fields and this class's two
 * fields. All of these values come from eight providers held since construction. create and the
 * constructor take the providers in one fixed order, which get passes unchanged to
 * provideInstance.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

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

@SuppressWarnings("WeakerAccess")
public final class ChangeScannerNamePresenter_Factory
    implements Factory<ChangeScannerNamePresenter> {
  /**
   * Providers stay unresolved until get, so each get call asks all eight again and returns a new
   * presenter.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ChangeScannerName.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  /**
   * Arguments are matched by position, and create, get and provideInstance all use this same
   * order.
   */
  public ChangeScannerNamePresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider, Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider, Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider, Provider<ChangeScannerName.View> mViewProvider,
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
  public ChangeScannerNamePresenter get() {
    // Delegating to the static provideInstance means the instance path and the static path build
    // presenters the same way.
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

  public static ChangeScannerNamePresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<ChangeScannerName.View> mViewProvider, Provider<NakedBleSDK> mNakedBleSDKProvider) {
    // Field injection follows construction, so the constructor sees only mSubscriptions set;
    // base-class fields are injected before this class's own.
    ChangeScannerNamePresenter instance = new ChangeScannerNamePresenter();
    // If a provider throws partway, the partly filled presenter is never returned.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // In this screen's component the View binding comes from ChangeScannerName.ViewModule, which
    // returns the activity passed to it in injectDependencies.
    ChangeScannerNamePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ChangeScannerNamePresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static ChangeScannerNamePresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<ChangeScannerName.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new ChangeScannerNamePresenter_Factory(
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
   * Returns a presenter with no fields injected; only mSubscriptions is set.
   */
  public static ChangeScannerNamePresenter newChangeScannerNamePresenter() {
    return new ChangeScannerNamePresenter();
  }
}
