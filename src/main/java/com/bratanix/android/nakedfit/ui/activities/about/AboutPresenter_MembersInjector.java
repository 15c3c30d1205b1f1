/*
 * Injects fields into an AboutPresenter that already exists, using seven providers. injectMembers
 * hands the session repository, internet manager, application, base view, task manager and JWT
 * manager to BasePresenter's injector helpers. It then sets the About view through the static
 * injectMView, which AboutPresenter_Factory also calls when it builds a presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  /**
   * The providers are held rather than their values, so each injectMembers call fetches values at
   * the moment it runs.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<About.View> mViewProvider;

  public AboutPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<About.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<AboutPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<About.View> mViewProvider) {
    return new AboutPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // The order mirrors AboutPresenter_Factory.provideInstance, with base fields first and the
    // About view last, so both paths leave a presenter in the same state.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // If an earlier provider throws, this line is not reached and mView stays as it was.
    injectMView(instance, mViewProvider.get());
  }

  /**
   * A plain field write with no null check. It reaches the package-visible mView, so it has to
   * stay in AboutPresenter's package.
   */
  public static void injectMView(AboutPresenter instance, About.View mView) {
    instance.mView = mView;
  }
}
