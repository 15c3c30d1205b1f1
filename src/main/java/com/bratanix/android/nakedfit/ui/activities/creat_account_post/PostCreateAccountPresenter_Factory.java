/*
 * Builds PostCreateAccountPresenter instances for Dagger. Each get() calls the no-argument
 * constructor and then sets fields from ten providers: first the six declared on BasePresenter,
 * then the five declared on PostCreateAccountPresenter. The session repository provider feeds both
 * classes, so it is asked twice per instance. The constructor runs before any field is set, so it
 * cannot rely on injected values.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCreateAccountPresenter_Factory implements Factory<PostCreateAccountPresenter> {
  /**
   * Providers are stored rather than their values, so every get() reads from them again.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * This provider and the three after it, together with the session repository one, serve the
   * presenter's own fields.
   */
  private final Provider<PostCreateAccount.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  /**
   * Takes the providers in the same order in which provideInstance uses them.
   */
  public PostCreateAccountPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PostCreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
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
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  /**
   * Builds a separate presenter on every call; reuse of one instance can only come from outside
   * this factory.
   */
  @Override
  public PostCreateAccountPresenter get() {
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mNakedNotificationManagerProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory object; the argument
   * order must match the call in get().
   */
  public static PostCreateAccountPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PostCreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    // Plain construction first; all fields are filled afterwards.
    PostCreateAccountPresenter instance = new PostCreateAccountPresenter();
    // Fields declared on BasePresenter, set through its injector's static setters.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Fields declared on PostCreateAccountPresenter, set after the base ones.
    PostCreateAccountPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    PostCreateAccountPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    // Calls mSessionRepositoryProvider.get() a second time; the presenter's own field holds
    // whatever this call returns, which may or may not be the same object as the base one.
    PostCreateAccountPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    PostCreateAccountPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    PostCreateAccountPresenter_MembersInjector.injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
    // Returned with every field filled; setUser is still needed before signUp.
    return instance;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static PostCreateAccountPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PostCreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new PostCreateAccountPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mNakedNotificationManagerProvider);
  }

  /**
   * Returns a presenter with no fields set; the caller has to inject them before use, because
   * signUp relies on mView and the repositories.
   */
  public static PostCreateAccountPresenter newPostCreateAccountPresenter() {
    return new PostCreateAccountPresenter();
  }
}
