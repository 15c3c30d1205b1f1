/*
 * Fills the dependency fields of an OOBEPresenter created elsewhere, through Dagger's
 * MembersInjector interface. Each injectMembers() call resolves every provider once, except the
 * session repository provider, which it resolves twice. The values go first to
 * BasePresenter_MembersInjector for the inherited fields, then to the static setters below for
 * OOBEPresenter's own fields. OOBEPresenter_Factory calls the same static setters, so both paths
 * write the same fields in the same order.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OOBEPresenter_MembersInjector implements MembersInjector<OOBEPresenter> {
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
   * Stores the providers only. Each injectMembers call fetches new values from them, so one
   * injector can serve many presenters.
   */
  public OOBEPresenter_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<OOBEPresenter> create(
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
    return new OOBEPresenter_MembersInjector(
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

  @Override
  public void injectMembers(OOBEPresenter instance) {
    // Inherited fields first: the base injector's setters run before any OOBE-level field is
    // written, matching provideInstance in the factory.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The remaining calls use this class's own static setters, which write OOBEPresenter fields
    // directly.
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    injectMInteractionManager(instance, mInteractionManagerProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    // The session provider is queried a second time here. With an unscoped binding this field may
    // hold a different SessionRepository from the one given to the base injector at the top.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  /**
   * Writes the field directly, so mView and the other target fields must stay visible within this
   * package. Making one private stops this class compiling. A null argument is stored as is, with
   * no check.
   */
  public static void injectMView(OOBEPresenter instance, OOBE.View mView) {
    instance.mView = mView;
  }

  public static void injectMNakedBleSDK(OOBEPresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }

  public static void injectMInteractionManager(OOBEPresenter instance,
      InteractionManager mInteractionManager) {
    instance.mInteractionManager = mInteractionManager;
  }

  public static void injectMUserRepository(OOBEPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  /**
   * OOBEPresenter_Factory.provideInstance calls this setter too. It overwrites whatever
   * mSessionRepository already held without looking at the old value.
   */
  public static void injectMSessionRepository(OOBEPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMSharedPreferencesManager(OOBEPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
