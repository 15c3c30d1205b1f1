/*
 * Fills the injectable fields of an already constructed PostFirstScanPresenter. injectMembers
 * resolves each of its eleven providers and assigns the results: first the six BasePresenter
 * fields through BasePresenter's injector, then the presenter's own six fields through the static
 * inject methods below. The static methods assign directly to the presenter's package-access
 * fields and are also called on their own by the presenter's factory after it constructs an
 * instance.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import android.app.Application;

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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector, which injects into an instance it does not create itself.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostFirstScanPresenter_MembersInjector implements MembersInjector<PostFirstScanPresenter> {
  // Each provider is resolved again on every injectMembers call; nothing is cached here.
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  // Feeds both the base-class and the presenter InternetManager fields.
  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<PostFirstScan.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  // Parameter order matches the factory's, with base-class providers first.
  public PostFirstScanPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<PostFirstScan.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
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
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
  }

  // Static entry point that returns the injector typed as the MembersInjector interface.
  public static MembersInjector<PostFirstScanPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<PostFirstScan.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider) {
    return new PostFirstScanPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mFileManagerProvider, mUserPoolManagerProvider);
  }

  @Override
  public void injectMembers(PostFirstScanPresenter instance) {
    // Base fields are set before the presenter's own, so the inherited state is complete by the
    // time the subclass fields are assigned.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMFileManager(instance, mFileManagerProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    // A second get() on the same provider; with an unscoped binding the presenter's field and the
    // base field can end up holding different instances.
    injectMInternetManager(instance, mInternetManagerProvider.get());
  }

  // Plain field assignment with no null check, so whatever the provider returned is stored as is.
  public static void injectMView(PostFirstScanPresenter instance, PostFirstScan.View mView) {
    instance.mView = mView;
  }

  public static void injectMUserRepository(PostFirstScanPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSharedPreferencesManager(PostFirstScanPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMFileManager(PostFirstScanPresenter instance,
      FileManager mFileManager) {
    instance.mFileManager = mFileManager;
  }

  public static void injectMUserPoolManager(PostFirstScanPresenter instance,
      UserPoolManager mUserPoolManager) {
    instance.mUserPoolManager = mUserPoolManager;
  }

  // Writes the mInternetManager declared in PostFirstScanPresenter; the inherited field is set
  // through BasePresenter's injector instead.
  public static void injectMInternetManager(PostFirstScanPresenter instance,
      InternetManager mInternetManager) {
    instance.mInternetManager = mInternetManager;
  }
}
