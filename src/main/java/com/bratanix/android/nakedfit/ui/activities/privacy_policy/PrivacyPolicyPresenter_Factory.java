/*
 * Builds PrivacyPolicyPresenter instances for Dagger. The seven providers passed to create or to
 * the constructor are stored, and get passes them to provideInstance, which builds the presenter
 * and fills its injected fields. The six BasePresenter fields are set through
 * BasePresenter_MembersInjector and the view through PrivacyPolicyPresenter_MembersInjector.
 * newPrivacyPolicyPresenter skips all of that and returns a presenter whose fields are still null.
 */
package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PrivacyPolicyPresenter on every get(). Any caching comes only from the DoubleCheck wrapper
 * in DaggerPrivacyPolicyComponent.
 */
public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved when the factory is
   * built, only on each get.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<PrivacyPolicy.View> mViewProvider;

  /**
   * Every parameter has a different type, so passing the providers in the wrong order does not
   * compile.
   */
  public PrivacyPolicyPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PrivacyPolicy.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Each call asks all seven providers again; whether the returned objects are shared between
   * presenters depends only on those providers.
   */
  @Override
  public PrivacyPolicyPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Constructs first, then sets the six BasePresenter fields, then the PrivacyPolicy view. Each provider is
   * asked exactly once per call, and none of these fields is available while the constructor runs.
   */
  public static PrivacyPolicyPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PrivacyPolicy.View> mViewProvider) {
    // The constructor is empty, so at this point every injected field, including those
    // BasePresenter reads, is still null.
    PrivacyPolicyPresenter instance = new PrivacyPolicyPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // mBaseView and mView come from separate providers (Base.View and PrivacyPolicy.View), so they need not
    // be the same object.
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The subclass field is set last, after all the BasePresenter fields.
    PrivacyPolicyPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor with the same providers.
   */
  public static PrivacyPolicyPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<PrivacyPolicy.View> mViewProvider) {
    return new PrivacyPolicyPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * No field is injected here; calling handlerError on this presenter would throw a
   * NullPointerException, because isConnectionProblem calls mInternetManager.isOnline().
   */
  public static PrivacyPolicyPresenter newPrivacyPolicyPresenter() {
    return new PrivacyPolicyPresenter();
  }
}
