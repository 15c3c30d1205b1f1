/*
 * Fills the dependency fields of a CalendarPresenter from eight providers held since construction.
 * The constructor or create() stores the providers; injectMembers() then pulls a value from each
 * and writes it into the presenter. The fields shared with the base presenter go through
 * BasePresenter_MembersInjector, and the calendar-specific fields are assigned directly. The
 * static inject methods set one field from a value the caller already has, with no provider
 * involved.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPresenter_MembersInjector
    implements MembersInjector<CalendarPresenter> {
  /**
   * Each provider is read only when injectMembers runs, so a provider may hand out a new or a
   * shared object on each call, depending on how it was built.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Calendar.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers is called.
   */
  public CalendarPresenter_MembersInjector(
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

  /**
   * Static factory that just delegates to the constructor with the same eight providers in the
   * same order.
   */
  public static MembersInjector<CalendarPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Calendar.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new CalendarPresenter_MembersInjector(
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
   * Base-class fields are written before the calendar-specific ones, so by the time this method
   * returns every injected field on the presenter is set.
   */
  @Override
  public void injectMembers(CalendarPresenter instance) {
    // The six base fields are written through the base injector's static setters, which assign
    // them on the instance for this class as well.
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Direct field writes, so mView, mUserRepository and mSessionRepository must stay visible to
    // this package.
    instance.mView = mViewProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    // The presenter's own mSessionRepository is filled by a second get() call on the same provider
    // as the base field above, so the two fields share an object only if that provider returns the
    // same one each time.
    instance.mSessionRepository = mSessionRepositoryProvider.get();
  }

  /**
   * Lets another injector set this one field from a value it already resolved.
   */
  public static void injectMView(
      CalendarPresenter instance, Calendar.View mView) {
    instance.mView = mView;
  }

  public static void injectMUserRepository(
      CalendarPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSessionRepository(
      CalendarPresenter instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
