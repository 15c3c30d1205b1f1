/*
 * Dagger factory that builds presenter instances from nine providers. Each get creates a new
 * presenter with the no-argument constructor, then fills six base-class fields through
 * BasePresenter_MembersInjector and three presenter fields through the presenter's own members
 * injector. The factory caches nothing, so every get yields a fresh instance with fresh provider
 * results. create wires a factory from providers, and newScannerAdditionalInformationPresenter
 * returns an instance with nothing injected.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerAdditionalInformationPresenter_Factory implements Factory<ScannerAdditionalInformationPresenter> {
  /**
   * Providers are not resolved when stored; each one is called once for every instance built.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScannerAdditionalInformation.View> mViewProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  public ScannerAdditionalInformationPresenter_Factory(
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

  @Override
  public ScannerAdditionalInformationPresenter get() {
    // Delegates to the static builder so that code holding the providers can build an instance
    // without a factory object.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mInteractionManagerProvider, mNakedBleSDKProvider);
  }

  public static ScannerAdditionalInformationPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerAdditionalInformation.View> mViewProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    // The constructor takes no dependencies, so every injected field stays null until the
    // assignments below run; the presenter must not be used before this method returns.
    ScannerAdditionalInformationPresenter instance = new ScannerAdditionalInformationPresenter();
    // Base-class fields are filled first and the subclass fields afterwards, the same order the
    // members injector uses.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The presenter's own view, interaction manager and SDK fields, written through static setters
    // shared with the members injector.
    ScannerAdditionalInformationPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ScannerAdditionalInformationPresenter_MembersInjector.injectMInteractionManager(instance, mInteractionManagerProvider.get());
    ScannerAdditionalInformationPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static ScannerAdditionalInformationPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerAdditionalInformation.View> mViewProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider) {
    return new ScannerAdditionalInformationPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mInteractionManagerProvider, mNakedBleSDKProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null, so a caller must run member injection
   * before calling any method that touches them.
   */
  public static ScannerAdditionalInformationPresenter newScannerAdditionalInformationPresenter() {
    return new ScannerAdditionalInformationPresenter();
  }
}
