/*
 * Fills the dependency fields of a LoginPresenter from Dagger providers. The create method and the
 * constructor only store the eleven providers. Nothing is fetched until injectMembers runs. At
 * that point it calls get() on each provider and writes the results into the presenter. Fields
 * declared for the base presenter are written first through BasePresenter_MembersInjector. The
 * presenter's own fields follow, through the static inject methods below, which can also be called
 * on their own to set a single field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Read twice in each injection: once for the base presenter's session repository and once for
   * LoginPresenter's own. Each read is a separate get() call.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Supplies the view handed to the base presenter. mViewProvider below is a separate binding and
   * supplies the Login.View for LoginPresenter's own field.
   */
  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  /**
   * Like the session repository provider, it is read twice per injection: once for the base-class
   * write and once for LoginPresenter's own write.
   */
  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Login.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  /**
   * Only stores the providers and calls none of them. Bindings are therefore resolved when
   * injectMembers runs, not when the injector is built.
   */
  public LoginPresenter_MembersInjector(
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

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<LoginPresenter> create(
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
    return new LoginPresenter_MembersInjector(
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
   * The six base-class writes run first and LoginPresenter's own seven follow. Every write makes a
   * fresh get() call. Whether the base and LoginPresenter writes of the session repository and JWT
   * manager receive the same object depends on how those bindings are scoped.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // From here on the writes go through this class's static methods. The session repository and
    // JWT manager are fetched again rather than reused from the base-class calls above.
    injectMView(instance, mViewProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. It assigns the field
   * directly and does not check for null.
   */
  public static void injectMView(LoginPresenter instance, Login.View mView) {
    instance.mView = mView;
  }

  public static void injectMSessionRepository(LoginPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMUserRepository(LoginPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSharedPreferencesManager(LoginPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMJWTManager(LoginPresenter instance, JWTManager mJWTManager) {
    instance.mJWTManager = mJWTManager;
  }

  public static void injectMUserPoolManager(LoginPresenter instance,
      UserPoolManager mUserPoolManager) {
    instance.mUserPoolManager = mUserPoolManager;
  }

  public static void injectMNakedNotificationManager(LoginPresenter instance,
      NakedNotificationManager mNakedNotificationManager) {
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
