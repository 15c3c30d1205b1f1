/*
 * Builds LoginPresenter for Dagger by holding one Provider per dependency. get passes them to
 * provideInstance, which creates the presenter with its no-argument constructor, fills
 * BasePresenter's fields, then LoginPresenter's own fields, and returns it. create wraps a set of
 * providers in a new factory. newLoginPresenter returns an instance with no fields injected.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Each provider is stored as given, and get() is called only inside provideInstance, so every
   * presenter built pulls fresh values from them.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Login.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  public LoginPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Login.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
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
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter; any activity scoping is left to the component that owns
    // this factory.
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
        mUserPoolManagerProvider,
        mNakedNotificationManagerProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Login.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    // The constructor runs before any injection, so every injected field is still null inside it.
    LoginPresenter instance = new LoginPresenter();
    // BasePresenter fields are filled first, before the presenter's own fields.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    LoginPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    // Session repository and JWT manager are set twice, once in BasePresenter's field and once in
    // LoginPresenter's field, each through a separate Provider.get(). Whether both fields hold the
    // same object depends on the provider's scope.
    LoginPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    // Second JWTManager lookup for the presenter's own field, separate from the one injected into
    // BasePresenter.
    LoginPresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    LoginPresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    LoginPresenter_MembersInjector.injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it only stores the providers and resolves
   * nothing until get is called.
   */
  public static LoginPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Login.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new LoginPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider,
        mSharedPreferencesManagerProvider,
        mUserPoolManagerProvider,
        mNakedNotificationManagerProvider);
  }

  /**
   * Returns a presenter with every injected field left null, for callers that fill the fields
   * themselves.
   */
  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
