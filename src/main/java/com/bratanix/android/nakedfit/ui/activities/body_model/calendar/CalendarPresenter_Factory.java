/*
 * Builds CalendarPresenter instances for Dagger. The constructor takes no arguments, so every
 * dependency is written into fields afterwards, first BasePresenter's and then the presenter's
 * own. get() resolves each provider again on every call, so whether two presenters share a
 * repository or manager depends on how those providers are scoped. create() only stores the
 * providers, and newCalendarPresenter() returns a presenter with no fields set.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  /**
   * One provider for each injected dependency, in the same order as the constructor and
   * provideInstance parameters.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * Supplies the fragment registered through Calendar.ViewModule.
   */
  private final Provider<Calendar.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public CalendarPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Calendar.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Delegates to provideInstance, so get() and the static path build presenters the same way.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider);
  }

  public static CalendarPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Calendar.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // The constructor does nothing, so every injected field stays null until the setters below
    // have run.
    CalendarPresenter instance = new CalendarPresenter();
    // Base fields first: session repository, internet manager, application, base view, task
    // manager and JWT manager.
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Then CalendarPresenter's own fields; mView is the view that getScans pushes scans into.
    CalendarPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    CalendarPresenter_MembersInjector.injectMUserRepository(
        instance, mUserRepositoryProvider.get());
    // CalendarPresenter declares its own mSessionRepository beside the base one, so both are set,
    // each from a separate get() call that can return different objects unless the provider is
    // scoped.
    CalendarPresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving any of them; resolution waits until get() is called.
   */
  public static CalendarPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Calendar.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new CalendarPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null; it must be injected before any method
   * that uses them is called.
   */
  public static CalendarPresenter newCalendarPresenter() {
    return new CalendarPresenter();
  }
}
