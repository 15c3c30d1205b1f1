/*
 * Builds OOBEPresenter instances for Dagger by holding one Provider per dependency and, on every
 * get(), making a fresh presenter and filling its fields. Control runs from get() to
 * provideInstance(). That method calls the no-argument constructor, sets the inherited
 * base-presenter fields through BasePresenter_MembersInjector, then sets the presenter's own
 * fields through OOBEPresenter_MembersInjector. The factory keeps no presenter of its own, so each
 * get() yields a new presenter and asks every provider again. Whether two presenters share a
 * dependency depends only on the scopes of those providers.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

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

public final class OOBEPresenter_Factory implements Factory<OOBEPresenter> {
  /**
   * Queried twice per presenter: once for the base injector and once for the OOBE-level setter.
   * With an unscoped binding the two calls may return different objects.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<OOBE.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory never triggers
   * creation of any dependency.
   */
  public OOBEPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<OOBE.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mInteractionManagerProvider = mInteractionManagerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  /**
   * Hands the stored providers to the static builder, so factory instances and static callers
   * share one construction path.
   */
  @Override
  public OOBEPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mInteractionManagerProvider,
        mUserRepositoryProvider,
        mSharedPreferencesManagerProvider);
  }

  public static OOBEPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<OOBE.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    // Uses the no-argument constructor, so every dependency arrives afterwards by field
    // assignment. Any injected field read inside the constructor is still null at that point.
    OOBEPresenter instance = new OOBEPresenter();
    // Supertype fields are written before the subclass fields, the same order that injectMembers
    // in OOBEPresenter_MembersInjector uses.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // From here on the setters write OOBEPresenter's own fields rather than the inherited ones.
    OOBEPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    OOBEPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    OOBEPresenter_MembersInjector.injectMInteractionManager(instance, mInteractionManagerProvider.get());
    OOBEPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    // Second get() on the session provider in this call. The result feeds the OOBE-level setter,
    // separately from the value given to the base injector above.
    OOBEPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    OOBEPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for obtaining the factory. It only wraps the providers and calls no get().
   */
  public static OOBEPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<OOBE.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new OOBEPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mInteractionManagerProvider,
        mUserRepositoryProvider,
        mSharedPreferencesManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still unset. A caller must run
   * OOBEPresenter_MembersInjector, or assign the fields, before using it.
   */
  public static OOBEPresenter newOOBEPresenter() {
    return new OOBEPresenter();
  }
}
