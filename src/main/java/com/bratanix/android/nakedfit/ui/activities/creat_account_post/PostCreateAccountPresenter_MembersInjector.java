/*
 * Fills the injectable fields of an already built PostCreateAccountPresenter from ten providers
 * given at construction. injectMembers first sets six fields through the static helpers of
 * BasePresenter_MembersInjector. It then sets five more through this class's own static helpers,
 * which assign presenter fields directly. The session repository provider feeds both groups. Each
 * field is set straight from a provider's get() result with no null check, so whatever a provider
 * returns ends up in the field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCreateAccountPresenter_MembersInjector implements MembersInjector<PostCreateAccountPresenter> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again and
   * one injector can serve many presenters.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<PostCreateAccount.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  /**
   * Only stores the providers; none is called here, so building the injector creates no dependency
   * yet.
   */
  public PostCreateAccountPresenter_MembersInjector(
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
   * Static entry point that just forwards to the constructor with the same argument order.
   */
  public static MembersInjector<PostCreateAccountPresenter> create(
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
    return new PostCreateAccountPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mNakedNotificationManagerProvider);
  }

  /**
   * The presenter must already exist, so these fields are set after its constructor has run and
   * are not usable inside that constructor.
   */
  @Override
  public void injectMembers(PostCreateAccountPresenter instance) {
    // Base fields are set first, then the presenter's own. Each line calls get() once, so a
    // provider that makes a new object per call gives each field its own instance.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    // mSessionRepositoryProvider is asked a second time here. This field and the base field hold
    // the same object only if that provider returns the same instance on both calls.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  /**
   * Public static helpers write the field directly, so the field must be visible from this
   * package. They let a single field be set without building the whole injector, as injectMembers
   * does with the base-class helpers.
   */
  public static void injectMView(PostCreateAccountPresenter instance, PostCreateAccount.View mView) {
    instance.mView = mView;
  }

  public static void injectMUserRepository(PostCreateAccountPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSessionRepository(PostCreateAccountPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMSharedPreferencesManager(PostCreateAccountPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMNakedNotificationManager(PostCreateAccountPresenter instance,
      NakedNotificationManager mNakedNotificationManager) {
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
