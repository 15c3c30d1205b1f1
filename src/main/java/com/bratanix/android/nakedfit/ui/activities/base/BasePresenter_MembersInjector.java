/*
 * Fills six fields of a BasePresenter from stored Providers: session repository, internet manager,
 * Application, the Base.View, task manager and JWT manager. The constructor and create only keep
 * the providers. injectMembers calls get() on each one and passes the value to the static setter
 * of the same field, in that fixed order. The setters assign directly with no null check, so a
 * provider that yields null leaves its field null. mBaseView comes from a Provider of Base.View,
 * such as the factory that reads it from Base.BaseViewModule.
 */
package com.bratanix.android.nakedfit.ui.activities.base;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Supplies the view that the presenter receives. Base_BaseViewModule_ProvideViewFactory is one
   * such provider, and it throws rather than return null.
   */
  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
  }

  /**
   * Same as calling the constructor. The six providers all have different types, so passing them
   * in the wrong order fails to compile.
   */
  public static MembersInjector<BasePresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider) {
    return new BasePresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // No setter reads another field, so the order of these calls does not change the result.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMInternetManager(instance, mInternetManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMBaseView(instance, mBaseViewProvider.get());
    injectMTaskManager(instance, mTaskManagerProvider.get());
    injectMJWTManager(instance, mJWTManagerProvider.get());
  }

  public static void injectMSessionRepository(
      BasePresenter instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMInternetManager(
      BasePresenter instance, InternetManager mInternetManager) {
    instance.mInternetManager = mInternetManager;
  }

  public static void injectMApplication(BasePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMBaseView(BasePresenter instance, Base.View mBaseView) {
    instance.mBaseView = mBaseView;
  }

  public static void injectMTaskManager(BasePresenter instance, TaskManager mTaskManager) {
    instance.mTaskManager = mTaskManager;
  }

  public static void injectMJWTManager(BasePresenter instance, JWTManager mJWTManager) {
    instance.mJWTManager = mJWTManager;
  }
}
