/*
 * Builds WelcomePresenter instances for Dagger from fourteen providers. Each get() creates a new
 * presenter through provideInstance, which fills the BasePresenter fields first and then the
 * WelcomePresenter fields. Every injected field gets its value from a get() call on the matching
 * provider. create() is the static entry point that wraps the providers, and newWelcomePresenter()
 * returns a presenter with nothing injected.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * One provider per dependency. The first six feed BasePresenter's fields and the rest feed
   * WelcomePresenter's, and the session repository and JWT manager providers feed both.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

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
   * Only stores the providers; no dependency is resolved until get() or provideInstance runs.
   */
  public WelcomePresenter_Factory(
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
   * Every call builds and injects a new presenter, because this factory keeps no instance of its
   * own.
   */
  @Override
  public WelcomePresenter get() {
    return provideInstance(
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
   * Fills base fields first, then the presenter's own fields. The session repository and JWT
   * manager providers are each asked twice, so whether both fields of a pair hold the same object
   * depends on how those providers are bound.
   */
  public static WelcomePresenter provideInstance(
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
    // Created empty, so the presenter must not be used until the injections below finish.
    WelcomePresenter instance = new WelcomePresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // These calls fill the fields declared on WelcomePresenter, which are the ones its own methods
    // read.
    WelcomePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    WelcomePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    WelcomePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    WelcomePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMFacebookAuthManager(instance, mFacebookAuthManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMGoogleAuthManager(instance, mGoogleAuthManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMSocialMediaManager(instance, mSocialMediaManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    WelcomePresenter_MembersInjector.injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
    // Returns the instance only after all sixteen injections, two of which reuse the session
    // repository and JWT manager providers.
    return instance;
  }

  /**
   * Only wraps the given providers, in the same order as the constructor; nothing is resolved
   * until get() is called.
   */
  public static WelcomePresenter_Factory create(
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
    return new WelcomePresenter_Factory(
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
   * Returns a presenter with no fields injected, so every dependency stays null until something
   * injects it.
   */
  public static WelcomePresenter newWelcomePresenter() {
    return new WelcomePresenter();
  }
}
