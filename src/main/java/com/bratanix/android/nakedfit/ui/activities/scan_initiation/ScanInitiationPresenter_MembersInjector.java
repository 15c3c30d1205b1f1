/*
 * Fills the dependency fields of an existing ScanInitiationPresenter from eleven providers held
 * since construction. injectMembers first hands the session repository, internet manager,
 * application, base view, task manager and JWT manager to the base presenter's injector. It then
 * sets this presenter's own view, user repository, BLE SDK, session repository, shared-preferences
 * manager and interaction manager through the static setters below. No provider is queried until
 * injectMembers runs.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only assigns fields, so the presenter must already be constructed; its constructor does not
 * receive any of these dependencies.
 */
public final class ScanInitiationPresenter_MembersInjector
    implements MembersInjector<ScanInitiationPresenter> {
  /**
   * Queried twice during each injection: once for the base presenter's session field and once for
   * this presenter's own session field.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScanInitiation.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null; a null provider
   * only shows up as a NullPointerException once injectMembers reaches it.
   */
  public ScanInitiationPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanInitiation.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mInteractionManagerProvider = mInteractionManagerProvider;
  }

  /**
   * Passes the eleven providers to the constructor in the same order. Each provider has a distinct
   * type, so a call with arguments out of order fails to compile rather than putting a value in
   * the wrong field.
   */
  public static MembersInjector<ScanInitiationPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanInitiation.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    return new ScanInitiationPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider,
        mNakedBleSDKProvider,
        mSharedPreferencesManagerProvider,
        mInteractionManagerProvider);
  }

  /**
   * Base-class fields are set before this class's own fields. Every value comes from a get() call
   * made at injection time, so the provider's scoping decides whether repeated injections share
   * instances.
   */
  @Override
  public void injectMembers(ScanInitiationPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(
        instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The remaining calls write fields declared on ScanInitiationPresenter itself rather than on
    // the base presenter.
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    // Calls get() again instead of reusing the value passed to the base injector above. The two
    // session fields therefore hold the same object only if the provider returns the same object
    // on each call.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMInteractionManager(instance, mInteractionManagerProvider.get());
  }

  /**
   * These public static setters write the presenter's fields directly, so other injectors can set
   * a single field without building this class. None of them checks its argument for null.
   */
  public static void injectMView(ScanInitiationPresenter instance, ScanInitiation.View mView) {
    instance.mView = mView;
  }

  public static void injectMUserRepository(
      ScanInitiationPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMNakedBleSDK(
      ScanInitiationPresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }

  public static void injectMSessionRepository(
      ScanInitiationPresenter instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMSharedPreferencesManager(
      ScanInitiationPresenter instance, SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMInteractionManager(
      ScanInitiationPresenter instance, InteractionManager mInteractionManager) {
    instance.mInteractionManager = mInteractionManager;
  }
}
