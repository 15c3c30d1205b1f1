/*
 * Dagger member injector that sets every injected field on a CreateAccountPresenter that already
 * exists, in the same order the factory uses. injectMembers fills the six BasePresenter fields
 * through BasePresenter_MembersInjector. It then fills the four fields the presenter declares
 * through this class's static setters, which assign those package-private fields directly. The
 * factory calls the same static setters, so both paths share them.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountPresenter_MembersInjector implements MembersInjector<CreateAccountPresenter> {
  /**
   * Asked twice per injectMembers call, once for BasePresenter's session repository field and once
   * for the presenter's own.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * Supplies the activity as CreateAccount.View, through CreateAccount.ViewModule in the
   * component.
   */
  private final Provider<CreateAccount.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * Keeps the providers unused until injectMembers runs.
   */
  public CreateAccountPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<CreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  /**
   * Static shortcut for the constructor; the providers must come in the same nine-slot order.
   */
  public static MembersInjector<CreateAccountPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<CreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new CreateAccountPresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreateAccountPresenter instance) {
    // Base-class fields go first, and any value already in a field is overwritten.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Each get() here asks the provider again, so injecting the same presenter twice may replace
    // its dependencies with new objects if the providers are unscoped.
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; the field is package-private, so this setter must
   * stay in the presenter's package.
   */
  public static void injectMView(CreateAccountPresenter instance, CreateAccount.View mView) {
    instance.mView = mView;
  }

  /**
   * This is the repository that getRaces subscribes to and whose race cache it updates.
   */
  public static void injectMUserRepository(CreateAccountPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  /**
   * Sets the field CreateAccountPresenter declares, not the one that
   * BasePresenter_MembersInjector.injectMSessionRepository sets.
   */
  public static void injectMSessionRepository(CreateAccountPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  /**
   * Also used by CreateAccountPresenter_Factory.provideInstance.
   */
  public static void injectMSharedPreferencesManager(CreateAccountPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
