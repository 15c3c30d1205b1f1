/*
 * Supplies fully injected AccountInfoPresenter instances to the dependency graph. The constructor
 * only stores eleven providers, and nothing is resolved until get() hands them to provideInstance.
 * provideInstance builds the presenter with its no-argument constructor, then sets six
 * BasePresenter fields followed by five fields declared on the presenter, calling each provider
 * once. The static create and newAccountInfoPresenter entry points let component code build the
 * factory, or a bare presenter, without going through get().
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AccountInfoPresenter and fills its fields, base-class fields first. Each get() call
 * creates a new presenter; the component's DoubleCheck keeps one per component.
 */
public final class AccountInfoPresenter_Factory implements Factory<AccountInfoPresenter> {
  /**
   * This and the next five providers feed fields inherited from BasePresenter, which are written
   * first during injection.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * This and the four providers after it feed fields declared on AccountInfoPresenter itself.
   */
  private final Provider<AccountInfo.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  public AccountInfoPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<AccountInfo.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    // These are only assignments and no provider is called here, so building the factory never
    // creates any dependency.
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // Delegates to the static method so component code can build an instance from the same
    // providers without holding a factory object.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider,
        mUserPoolManagerProvider,
        mSharedPreferencesManagerProvider,
        mNakedNotificationManagerProvider);
  }

  public static AccountInfoPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<AccountInfo.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    // The constructor takes no arguments, so all dependencies arrive through the field writes
    // below. Until those finish, every injected field is null.
    AccountInfoPresenter instance = new AccountInfoPresenter();
    // Base-class fields go first, in the same order as
    // AccountInfoPresenter_MembersInjector.injectMembers, so both paths leave the presenter in the
    // same state.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Whether each get() returns a new or a shared object depends on how that provider was bound.
    // This method calls each one exactly once per presenter.
    AccountInfoPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    AccountInfoPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    AccountInfoPresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    AccountInfoPresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
    AccountInfoPresenter_MembersInjector.injectMNakedNotificationManager(
        instance, mNakedNotificationManagerProvider.get());
    // The presenter is returned with no further setup call, yet getUser and the other presenter
    // methods read these fields directly.
    return instance;
  }

  /**
   * Static entry for component code; it is equivalent to calling the constructor with the same
   * providers.
   */
  public static AccountInfoPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<AccountInfo.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new AccountInfoPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mUserRepositoryProvider,
        mUserPoolManagerProvider,
        mSharedPreferencesManagerProvider,
        mNakedNotificationManagerProvider);
  }

  /**
   * Returns a presenter with no fields injected. Before use it needs
   * AccountInfoPresenter_MembersInjector; otherwise every dependency, including the inherited
   * session repository, stays null.
   */
  public static AccountInfoPresenter newAccountInfoPresenter() {
    return new AccountInfoPresenter();
  }
}
