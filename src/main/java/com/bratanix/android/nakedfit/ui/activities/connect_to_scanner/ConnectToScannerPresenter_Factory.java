/*
 * Dagger factory that builds a fully injected ConnectToScannerPresenter. It keeps one Provider per
 * dependency, six for fields declared in BasePresenter and four for the presenter's own fields.
 * Each get() constructs a new presenter with the no-argument constructor, then fills the base
 * fields through BasePresenter_MembersInjector and the subclass fields through
 * ConnectToScannerPresenter_MembersInjector, asking each provider for a value once per build. No
 * provider is called until get() runs.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToScannerPresenter_Factory implements Factory<ConnectToScannerPresenter> {
  /**
   * This provider and the next five supply the fields declared in BasePresenter, listed in the
   * order they are injected.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * This provider and the three after it supply the presenter's own injected fields: view, BLE
   * SDK, scanner repository and user repository.
   */
  private final Provider<ConnectToScanner.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created here, so building the factory has no side
   * effects on the object graph.
   */
  public ConnectToScannerPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ConnectToScanner.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Each call builds and injects a separate presenter, because provideInstance starts from a new
   * instance every time.
   */
  @Override
  public ConnectToScannerPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mScannerRepositoryProvider,
        mUserRepositoryProvider);
  }

  /**
   * Static so an instance can be built from providers without holding a factory; base-class fields
   * are injected before the subclass fields, and each provider's get() is called exactly once.
   */
  public static ConnectToScannerPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ConnectToScanner.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // After construction every injected field is null and only mSubscriptions is set by its
    // initializer, so the injection steps below must all run before the instance is used.
    ConnectToScannerPresenter instance = new ConnectToScannerPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    ConnectToScannerPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ConnectToScannerPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    ConnectToScannerPresenter_MembersInjector.injectMScannerRepository(instance, mScannerRepositoryProvider.get());
    ConnectToScannerPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers in a factory; the parameters must be passed in
   * the same order as the constructor's.
   */
  public static ConnectToScannerPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ConnectToScanner.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ConnectToScannerPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mScannerRepositoryProvider,
        mUserRepositoryProvider);
  }

  /**
   * Returns a presenter with no fields injected, so its view, SDK and repositories stay null until
   * a members injector fills them.
   */
  public static ConnectToScannerPresenter newConnectToScannerPresenter() {
    return new ConnectToScannerPresenter();
  }
}
