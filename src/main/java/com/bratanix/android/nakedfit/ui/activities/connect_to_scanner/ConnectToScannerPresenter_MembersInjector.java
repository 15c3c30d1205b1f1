/*
 * Dagger members injector that fills the injected fields of a ConnectToScannerPresenter that
 * already exists. injectMembers asks each of the ten providers for a value and writes the six
 * BasePresenter fields through BasePresenter_MembersInjector, then assigns the presenter's four
 * own fields directly. The static injectX helpers write those same four fields from values passed
 * in, and the factory uses them when it builds a presenter. mSubscriptions is not touched here and
 * keeps its initializer.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectToScannerPresenter_MembersInjector
    implements MembersInjector<ConnectToScannerPresenter> {
  /**
   * This provider and the next five supply the BasePresenter fields, handed on through
   * BasePresenter_MembersInjector.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * This provider and the three after it supply the presenter's own fields, which injectMembers
   * assigns directly.
   */
  private final Provider<ConnectToScanner.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public ConnectToScannerPresenter_MembersInjector(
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
   * Static entry point returning the injector as a MembersInjector; the arguments must follow the
   * constructor's order.
   */
  public static MembersInjector<ConnectToScannerPresenter> create(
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
    return new ConnectToScannerPresenter_MembersInjector(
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
   * Each call fetches fresh values from every provider and overwrites any earlier ones, so
   * injecting the same instance twice replaces all ten fields.
   */
  @Override
  public void injectMembers(ConnectToScannerPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Direct assignment works because these fields have package access and this injector is in the
    // presenter's package.
    instance.mView = mViewProvider.get();
    instance.mNakedBleSDK = mNakedBleSDKProvider.get();
    instance.mScannerRepository = mScannerRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * These four static helpers assign the given value as is, with no null check, so a null argument
   * leaves that field null.
   */
  public static void injectMView(ConnectToScannerPresenter instance, ConnectToScanner.View mView) {
    instance.mView = mView;
  }

  public static void injectMNakedBleSDK(
      ConnectToScannerPresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }

  public static void injectMScannerRepository(
      ConnectToScannerPresenter instance, ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }

  public static void injectMUserRepository(
      ConnectToScannerPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
