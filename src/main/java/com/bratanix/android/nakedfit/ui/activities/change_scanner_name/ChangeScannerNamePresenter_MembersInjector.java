/*
 * Injects the eight fields of a presenter that already exists. Six of them are declared in
 * BasePresenter and are set through BasePresenter_MembersInjector. The other two, mView and
 * mNakedBleSDK, are set through the two static helpers here. The presenter factory calls those
 * same helpers after constructing an instance, so both construction paths set this class's own
 * fields identically. Unlike the factory, injectMembers never creates a presenter; it only fills
 * the one handed in.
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

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ChangeScannerNamePresenter_MembersInjector
    implements MembersInjector<ChangeScannerNamePresenter> {
  /**
   * Resolved on each injectMembers call, so injecting two presenters asks each provider twice.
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
   * Same argument order as ChangeScannerNamePresenter_Factory, so both can be built from one list
   * of providers.
   */
  public ChangeScannerNamePresenter_MembersInjector(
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

  /**
   * Static factory that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<ChangeScannerNamePresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider, Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider, Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider, Provider<ChangeScannerName.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new ChangeScannerNamePresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider);
  }

  @Override
  public void injectMembers(ChangeScannerNamePresenter instance) {
    // Base-class fields go in before this class's own two; the presenter's constructor has already
    // run, so none of these values were visible to it.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // A throwing provider stops injection here, leaving mView and mNakedBleSDK null.
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
  }

  /**
   * Writing the package-private field directly requires this class to be in the presenter's
   * package.
   */
  public static void injectMView(ChangeScannerNamePresenter instance,
      ChangeScannerName.View mView) {
    instance.mView = mView;
  }

  public static void injectMNakedBleSDK(ChangeScannerNamePresenter instance,
      NakedBleSDK mNakedBleSDK) {
    // No null check: a null NakedBleSDK is stored as it is and surfaces only when
    // changeScannerName or terminate runs.
    instance.mNakedBleSDK = mNakedBleSDK;
  }
}
