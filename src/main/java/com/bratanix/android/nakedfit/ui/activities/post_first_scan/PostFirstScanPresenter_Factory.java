/*
 * Builds PostFirstScanPresenter instances for Dagger. It holds one Provider per dependency,
 * creates the presenter through its no-argument constructor and then fills the inherited
 * BasePresenter fields followed by the presenter's own fields. get() runs the whole sequence on
 * every call, so each call yields a new presenter with freshly requested dependencies. The static
 * create and provideInstance methods expose the same steps without an instance that holds the
 * providers.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract; it keeps no instance between calls, so any reuse of a
 * presenter has to come from whatever wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostFirstScanPresenter_Factory implements Factory<PostFirstScanPresenter> {
  // Providers are stored unresolved; none is called until get() or provideInstance runs, so
  // dependencies are requested per presenter.
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  // Used twice per presenter: once for the base class's InternetManager field and once for the
  // presenter's own field of that name.
  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  // Supplies the PostFirstScan.View the presenter reports progress to.
  private final Provider<PostFirstScan.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  // Takes the providers in the order provideInstance and create expect, with the base-class
  // dependencies first.
  public PostFirstScanPresenter_Factory(Provider<SessionRepository> mSessionRepositoryProvider,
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

  @Override
  public PostFirstScanPresenter get() {
    // Delegates to provideInstance with the stored providers, so construction has a single path.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mFileManagerProvider, mUserPoolManagerProvider);
  }

  public static PostFirstScanPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<PostFirstScan.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider) {
    // The constructor does nothing, so every field is null until the assignments below have
    // finished.
    PostFirstScanPresenter instance = newPostFirstScanPresenter();
    // Base-class fields are set first through BasePresenter's injector, which reaches fields this
    // class has no direct access to.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Presenter fields are set by direct assignment in its members injector, which works because
    // those fields have package access.
    PostFirstScanPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    PostFirstScanPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    PostFirstScanPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    PostFirstScanPresenter_MembersInjector.injectMFileManager(instance, mFileManagerProvider.get());
    PostFirstScanPresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    // get() is called on mInternetManagerProvider a second time here; whether both fields receive
    // the same object depends on that provider's scope.
    PostFirstScanPresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    return instance;
  }

  public static PostFirstScanPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider, Provider<JWTManager> mJWTManagerProvider,
      Provider<PostFirstScan.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider) {
    // Wraps the providers without calling any of them.
    return new PostFirstScanPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider, mFileManagerProvider, mUserPoolManagerProvider);
  }

  public static PostFirstScanPresenter newPostFirstScanPresenter() {
    // Reaches the presenter's package-private constructor because this class shares its package.
    return new PostFirstScanPresenter();
  }
}
