/*
 * Fills the dependency fields of a BodyModelPresenter that already exists. injectMembers takes a
 * value from each of its thirteen providers. It first hands the base-class values to
 * BasePresenter_MembersInjector, then assigns this class's fields through the static setters
 * below. BodyModelPresenter_Factory.provideInstance calls the same setters in the same order, so
 * both ways of building a presenter leave it in the same state. The injector holds only its
 * providers, so one instance can fill many presenters, each getting values from fresh provider
 * calls.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used when the presenter already exists, whereas BodyModelPresenter_Factory also constructs it;
 * the static setters here are shared by both paths.
 */
public final class BodyModelPresenter_MembersInjector implements MembersInjector<BodyModelPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<BodyModel.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<DateUtilsThreeten> mDateUtilsProvider;

  private final Provider<GraphManager> mGraphManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  /**
   * Stores the providers without calling any of them; no dependency is resolved until
   * injectMembers runs.
   */
  public BodyModelPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<BodyModel.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<DateUtilsThreeten> mDateUtilsProvider,
      Provider<GraphManager> mGraphManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mFileManagerProvider = mFileManagerProvider;
    this.mDateUtilsProvider = mDateUtilsProvider;
    this.mGraphManagerProvider = mGraphManagerProvider;
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers rely only on injectMembers; no
   * provider is called here.
   */
  public static MembersInjector<BodyModelPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<BodyModel.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<DateUtilsThreeten> mDateUtilsProvider,
      Provider<GraphManager> mGraphManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider) {
    return new BodyModelPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider,
        mSharedPreferencesManagerProvider,
        mFileManagerProvider,
        mDateUtilsProvider,
        mGraphManagerProvider,
        mUserPoolManagerProvider);
  }

  @Override
  public void injectMembers(BodyModelPresenter instance) {
    // Base-class fields come first; if they came after this class's setters, the base setters for
    // the session repository and internet manager would write last instead.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    // The session repository provider is called a second time, so the base and subclass
    // assignments share an object only if the provider returns the same instance each time.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMFileManager(instance, mFileManagerProvider.get());
    injectMDateUtils(instance, mDateUtilsProvider.get());
    injectMGraphManager(instance, mGraphManagerProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    // The final step fetches the internet manager again, so this value is the one
    // instance.mInternetManager ends up holding.
    injectMInternetManager(instance, mInternetManagerProvider.get());
  }

  /**
   * The setter writes the field directly, with no null check, so a null view is stored as given;
   * the field must be reachable from this package.
   */
  public static void injectMView(BodyModelPresenter instance, BodyModel.View mView) {
    instance.mView = mView;
  }

  /**
   * Stores the argument unchanged, null included; its only caller in this class is injectMembers,
   * and it is also called from BodyModelPresenter_Factory.
   */
  public static void injectMUserRepository(BodyModelPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  /**
   * Runs after the base-class session repository setter in both injection paths, so whatever this
   * writes is the value finally left in instance.mSessionRepository.
   */
  public static void injectMSessionRepository(BodyModelPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMSharedPreferencesManager(BodyModelPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMFileManager(BodyModelPresenter instance, FileManager mFileManager) {
    instance.mFileManager = mFileManager;
  }

  /**
   * Assigns the DateUtilsThreeten helper as given; nothing here checks or wraps it.
   */
  public static void injectMDateUtils(BodyModelPresenter instance, DateUtilsThreeten mDateUtils) {
    instance.mDateUtils = mDateUtils;
  }

  public static void injectMGraphManager(BodyModelPresenter instance,
      GraphManager mGraphManager) {
    instance.mGraphManager = mGraphManager;
  }

  public static void injectMUserPoolManager(BodyModelPresenter instance,
      UserPoolManager mUserPoolManager) {
    instance.mUserPoolManager = mUserPoolManager;
  }

  /**
   * Runs last in both injection paths, after the base-class internet manager setter, so its
   * argument is what instance.mInternetManager holds once injection ends.
   */
  public static void injectMInternetManager(BodyModelPresenter instance,
      InternetManager mInternetManager) {
    instance.mInternetManager = mInternetManager;
  }
}
