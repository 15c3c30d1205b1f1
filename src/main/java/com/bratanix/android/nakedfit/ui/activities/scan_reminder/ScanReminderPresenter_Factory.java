/*
 * Builds ScanReminderPresenter instances for Dagger from eight providers. The constructor and
 * create only store the providers; each call to get passes them to provideInstance, which makes a
 * new presenter with the no-argument constructor and then fills its fields, first the six
 * inherited from BasePresenter through BasePresenter_MembersInjector, then its own view and
 * shared-preferences manager through ScanReminderPresenter_MembersInjector. Nothing is cached
 * here, so each get yields a separate presenter and asks every provider for a value once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanReminderPresenter_Factory implements Factory<ScanReminderPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScanReminder.View> mViewProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * Only stores the providers, so no provider is asked for a value at construction time.
   */
  public ScanReminderPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanReminder.View> mViewProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ScanReminderPresenter get() {
    // Delegates to provideInstance so code holding just the providers can build a presenter the
    // same way without a factory object.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mSharedPreferencesManagerProvider);
  }

  public static ScanReminderPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanReminder.View> mViewProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    // Constructed bare and then injected field by field; each field stays unset until its line
    // below runs, so the constructor cannot rely on any of them.
    ScanReminderPresenter instance = new ScanReminderPresenter();
    // Inherited fields are filled before the presenter's own two, the same order injectMembers
    // uses; if any provider throws, no instance is returned.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    ScanReminderPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ScanReminderPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; each provider has a distinct type, so a misordered argument fails to
   * compile.
   */
  public static ScanReminderPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScanReminder.View> mViewProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ScanReminderPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mSharedPreferencesManagerProvider);
  }

  /**
   * Returns a presenter with none of its eight fields injected; the caller must inject them, for
   * example through ScanReminderPresenter_MembersInjector, before use.
   */
  public static ScanReminderPresenter newScanReminderPresenter() {
    return new ScanReminderPresenter();
  }
}
