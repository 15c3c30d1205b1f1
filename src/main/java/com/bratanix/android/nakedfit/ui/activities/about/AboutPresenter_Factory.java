/*
 * Creates AboutPresenter instances for the Dagger graph. get() delegates to provideInstance.
 * provideInstance builds the presenter with its no-argument constructor, then fills the six
 * BasePresenter fields and the About view from their providers. create is the static way to build
 * the factory, and newAboutPresenter returns a bare presenter with nothing injected.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  /**
   * One provider per injected field: the first six feed BasePresenter and the last one feeds
   * AboutPresenter.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<About.View> mViewProvider;

  public AboutPresenter_Factory(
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

  @Override
  public AboutPresenter get() {
    // Passes this factory's providers along, so the static provideInstance can also be called
    // without a factory object.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  public static AboutPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<About.View> mViewProvider) {
    // Field injection needs an existing object, so construction comes first. Each provider's get()
    // then runs once for every presenter built here.
    AboutPresenter instance = new AboutPresenter();
    // Every value comes from a get() call made now, so whether instances are shared depends on how
    // each provider is scoped.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The view is stored last, through AboutPresenter_MembersInjector, because the field is
    // package-visible.
    AboutPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    // If any provider above throws, no presenter is returned.
    return instance;
  }

  /**
   * Static constructor that takes the seven providers in the same order get() passes them.
   */
  public static AboutPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<About.View> mViewProvider) {
    return new AboutPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Returns a presenter with none of the fields above injected, for callers that fill them in
   * themselves.
   */
  public static AboutPresenter newAboutPresenter() {
    return new AboutPresenter();
  }
}
