/*
 * Builds an InitialSetupPresenter by calling its empty constructor and then setting every injected
 * field from eight providers. It first sets the six fields reached through
 * BasePresenter_MembersInjector, then the three the presenter declares itself, through
 * InitialSetupPresenter_MembersInjector. get() repeats this on every call, so each call yields a
 * new presenter; nothing in this class keeps one.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialSetupPresenter_Factory implements Factory<InitialSetupPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<InitialSetup.View> mViewProvider;

  /**
   * Only stores the providers; none of them is read until get() or provideInstance runs.
   */
  public InitialSetupPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<InitialSetup.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Delegates to provideInstance with this factory's providers, so the instance path and the
   * static path build presenters the same way.
   */
  @Override
  public InitialSetupPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mUserPoolManagerProvider,
        mViewProvider);
  }

  /**
   * Static, so a caller holding providers can build a presenter without a factory instance; each
   * provider's get() is read at the moment its field is set.
   */
  public static InitialSetupPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<InitialSetup.View> mViewProvider) {
    InitialSetupPresenter instance = new InitialSetupPresenter();
    // Fields reached through BasePresenter_MembersInjector are set before the presenter's own, in
    // the same order that InitialSetupPresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mSessionRepositoryProvider is read a second time here for the presenter's own
    // mSessionRepository field. That field and the one set above hold the same object only if the
    // provider returns the same instance on each get().
    InitialSetupPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    InitialSetupPresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    InitialSetupPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static InitialSetupPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<InitialSetup.View> mViewProvider) {
    return new InitialSetupPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mUserPoolManagerProvider,
        mViewProvider);
  }

  /**
   * Returns a presenter with no fields injected; setupInfoUser on it would fail on the null
   * mSessionRepository until a members injector fills it.
   */
  public static InitialSetupPresenter newInitialSetupPresenter() {
    return new InitialSetupPresenter();
  }
}
