/*
 * Builds ScanInitiationPresenter instances for Dagger. Each presenter is created with its
 * no-argument constructor and then filled by field injection. The six base presenter fields come
 * first, through the base injector, then the presenter's own fields through
 * ScanInitiationPresenter_MembersInjector. Each provider is asked once per field on every build,
 * and this class keeps no instance between builds.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanInitiationPresenter_Factory implements Factory<ScanInitiationPresenter> {
  /**
   * Providers are kept in the order that get() passes them to provideInstance; the constructor,
   * create and provideInstance all share this parameter order.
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
   * Only stores the providers; none of them is called until get().
   */
  public ScanInitiationPresenter_Factory(Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider, Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider, Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider, Provider<ScanInitiation.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider, Provider<NakedBleSDK> mNakedBleSDKProvider,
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
   * Returns a new presenter on each call, because this class itself keeps no instance between
   * calls.
   */
  @Override
  public ScanInitiationPresenter get() {
    return provideInstance(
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

  public static ScanInitiationPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanInitiation.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    // Construction and injection are separate steps, so the presenter's constructor cannot rely on
    // any injected field.
    ScanInitiationPresenter instance = new ScanInitiationPresenter();
    // Base-class fields are injected first, so the presenter's own fields are set on an object
    // whose inherited dependencies are already in place.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The ScanInitiation.View from the module goes into the presenter's mView field, while
    // Base.View went into the base field above; the two come from separate providers.
    ScanInitiationPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ScanInitiationPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    ScanInitiationPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    // The session repository provider is asked a second time here to fill the presenter's own
    // field, so with an unscoped provider this field and the base field may hold different
    // instances.
    ScanInitiationPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    ScanInitiationPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    ScanInitiationPresenter_MembersInjector.injectMInteractionManager(instance, mInteractionManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory without calling any of them.
   */
  public static ScanInitiationPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanInitiation.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<InteractionManager> mInteractionManagerProvider) {
    return new ScanInitiationPresenter_Factory(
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
   * Returns a presenter with no fields injected; callers must inject it themselves before it is
   * used.
   */
  public static ScanInitiationPresenter newScanInitiationPresenter() {
    return new ScanInitiationPresenter();
  }
}
