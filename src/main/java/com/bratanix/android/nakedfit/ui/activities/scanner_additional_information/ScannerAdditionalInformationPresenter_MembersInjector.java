/*
 * Fills the injected fields of a presenter that already exists. It holds the same nine providers
 * as the factory, and injectMembers resolves each one once and writes the result into the
 * instance. Base-class fields are set through BasePresenter_MembersInjector, and the three
 * presenter fields through static setters defined here. The factory uses those same static
 * setters, so both construction paths set the fields the same way.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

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

public final class ScannerAdditionalInformationPresenter_MembersInjector implements MembersInjector<ScannerAdditionalInformationPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScannerAdditionalInformation.View> mViewProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  /**
   * Only stores the providers; none is invoked until injectMembers runs.
   */
  public ScannerAdditionalInformationPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerAdditionalInformation.View> mViewProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mInteractionManagerProvider = mInteractionManagerProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
  }

  /**
   * Static constructor wrapper.
   */
  public static MembersInjector<ScannerAdditionalInformationPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerAdditionalInformation.View> mViewProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new ScannerAdditionalInformationPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mInteractionManagerProvider, mNakedBleSDKProvider);
  }

  /**
   * Each call asks every provider again and overwrites fields that are already set, so injecting
   * the same instance twice replaces its dependencies.
   */
  @Override
  public void injectMembers(ScannerAdditionalInformationPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The presenter's own fields are set after the base-class ones; none of them are checked for
    // null.
    injectMView(instance, mViewProvider.get());
    injectMInteractionManager(instance, mInteractionManagerProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * presenter's package.
   */
  public static void injectMView(ScannerAdditionalInformationPresenter instance,
      ScannerAdditionalInformation.View mView) {
    instance.mView = mView;
  }

  public static void injectMInteractionManager(ScannerAdditionalInformationPresenter instance,
      InteractionManager mInteractionManager) {
    instance.mInteractionManager = mInteractionManager;
  }

  public static void injectMNakedBleSDK(ScannerAdditionalInformationPresenter instance,
      NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }
}
