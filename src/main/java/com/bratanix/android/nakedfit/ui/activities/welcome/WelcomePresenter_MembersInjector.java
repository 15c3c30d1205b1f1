/*
 * Fills the dependency fields of an already-constructed WelcomePresenter from fourteen providers
 * held by one injector object. A caller builds the injector through create or the constructor and
 * then calls injectMembers on the presenter. Each call asks the providers for values and makes
 * sixteen assignments. Base-class fields are set through BasePresenter_MembersInjector before the
 * presenter's own fields are set through the static inject methods below. Those static methods can
 * also be called alone to set a single field.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  /**
   * Read twice per injection: once for the base-class field and once for the presenter's own field
   * of the same name.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Kept apart from mViewProvider: the base class receives a Base.View, while the presenter's own
   * mView receives a Welcome.View.
   */
  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  /**
   * Like mSessionRepositoryProvider, this one is read twice per injection, once for each field
   * that takes a JWTManager.
   */
  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Welcome.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<FacebookAuthManager> mFacebookAuthManagerProvider;

  private final Provider<GoogleAuthManager> mGoogleAuthManagerProvider;

  private final Provider<SocialMediaManager> mSocialMediaManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  /**
   * Only stores the providers and calls no get() here. Values are resolved anew on every
   * injectMembers call, so injecting the same presenter twice assigns whatever the providers
   * return the second time.
   */
  public WelcomePresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Welcome.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FacebookAuthManager> mFacebookAuthManagerProvider,
      Provider<GoogleAuthManager> mGoogleAuthManagerProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mFacebookAuthManagerProvider = mFacebookAuthManagerProvider;
    this.mGoogleAuthManagerProvider = mGoogleAuthManagerProvider;
    this.mSocialMediaManagerProvider = mSocialMediaManagerProvider;
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  /**
   * Passes the arguments to the constructor unchanged and in the same order, returning the
   * injector through the MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<WelcomePresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Welcome.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FacebookAuthManager> mFacebookAuthManagerProvider,
      Provider<GoogleAuthManager> mGoogleAuthManagerProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new WelcomePresenter_MembersInjector(
        mSessionRepositoryProvider, 
        mInternetManagerProvider, 
        mApplicationProvider, 
        mBaseViewProvider, 
        mTaskManagerProvider, 
        mJWTManagerProvider, 
        mViewProvider, 
        mUserRepositoryProvider, 
        mSharedPreferencesManagerProvider, 
        mFacebookAuthManagerProvider, 
        mGoogleAuthManagerProvider, 
        mSocialMediaManagerProvider, 
        mUserPoolManagerProvider, 
        mNakedNotificationManagerProvider);
  }

  /**
   * The presenter must already exist, since only field assignment happens here. Any side effects
   * of the providers' get() calls happen in the order written below.
   */
  @Override
  public void injectMembers(WelcomePresenter instance) {
    // Base-class fields are set first, through the base injector's static methods, before any
    // WelcomePresenter field is touched.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // From here on, only fields that WelcomePresenter itself declares are set, through the static
    // methods of this class.
    injectMView(instance, mViewProvider.get());
    // This is a second get() on the provider already used for the base field. The two fields hold
    // the same object only if that provider returns the same instance on each call.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    // The same two-call pattern as the session repository applies: the base and presenter
    // JWTManager fields match only if the provider returns one shared instance.
    injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMFacebookAuthManager(instance, mFacebookAuthManagerProvider.get());
    injectMGoogleAuthManager(instance, mGoogleAuthManagerProvider.get());
    injectMSocialMediaManager(instance, mSocialMediaManagerProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  /**
   * The value is assigned straight to the field, so mView must stay non-private in
   * WelcomePresenter and this class must stay in its package, or this stops compiling. No null
   * check is made, so a null argument is stored as is.
   */
  public static void injectMView(WelcomePresenter instance, Welcome.View mView) {
    instance.mView = mView;
  }

  /**
   * These static setters can be called on their own, for example in a test, to set one field
   * without building the injector or any provider.
   */
  public static void injectMSessionRepository(WelcomePresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMUserRepository(WelcomePresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  /**
   * Only the presenter's own mJWTManager is set here. The base-class field of that name is set
   * only by BasePresenter_MembersInjector.injectMJWTManager, which injectMembers calls separately.
   */
  public static void injectMJWTManager(WelcomePresenter instance, JWTManager mJWTManager) {
    instance.mJWTManager = mJWTManager;
  }

  public static void injectMSharedPreferencesManager(WelcomePresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMFacebookAuthManager(WelcomePresenter instance,
      FacebookAuthManager mFacebookAuthManager) {
    instance.mFacebookAuthManager = mFacebookAuthManager;
  }

  public static void injectMGoogleAuthManager(WelcomePresenter instance,
      GoogleAuthManager mGoogleAuthManager) {
    instance.mGoogleAuthManager = mGoogleAuthManager;
  }

  public static void injectMSocialMediaManager(WelcomePresenter instance,
      SocialMediaManager mSocialMediaManager) {
    instance.mSocialMediaManager = mSocialMediaManager;
  }

  public static void injectMUserPoolManager(WelcomePresenter instance,
      UserPoolManager mUserPoolManager) {
    instance.mUserPoolManager = mUserPoolManager;
  }

  public static void injectMNakedNotificationManager(WelcomePresenter instance,
      NakedNotificationManager mNakedNotificationManager) {
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
