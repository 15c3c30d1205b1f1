/*
 * Fills the injectable fields of an AccountInfoPresenter that was constructed elsewhere. create
 * and the constructor only store eleven providers. injectMembers then resolves each provider once,
 * writing the six BasePresenter fields through BasePresenter_MembersInjector before the five
 * fields declared on the presenter. The static per-field setters are shared with
 * AccountInfoPresenter_Factory, which repeats the same sequence inline after constructing the
 * presenter itself.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the BasePresenter fields and then the AccountInfo fields on an already constructed
 * presenter, reading each provider once per call.
 */
public final class AccountInfoPresenter_MembersInjector
    implements MembersInjector<AccountInfoPresenter> {
  /**
   * This and the next five providers back fields inherited from BasePresenter.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * This and the next four providers back the presenter's own fields.
   */
  private final Provider<AccountInfo.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  public AccountInfoPresenter_MembersInjector(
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
    // Storing the providers defers every lookup to injectMembers. One injector can therefore fill
    // several presenters, each getting whatever its providers return at that moment.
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

  /**
   * Static entry for component code; it is the same as calling the constructor.
   */
  public static MembersInjector<AccountInfoPresenter> create(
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
    return new AccountInfoPresenter_MembersInjector(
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
   * Calling this twice on one presenter overwrites each field with a fresh provider result, since
   * nothing checks whether the fields are already set.
   */
  @Override
  public void injectMembers(AccountInfoPresenter instance) {
    // Base fields come first so the inherited state is complete before the presenter's own
    // collaborators arrive. The order matches AccountInfoPresenter_Factory.provideInstance.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // These unqualified calls are the static setters below, writing straight into the presenter's
    // package-visible fields.
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  /**
   * These static setters write the field directly, so the presenter's fields must stay visible
   * from this package.
   */
  public static void injectMView(AccountInfoPresenter instance, AccountInfo.View mView) {
    // There is no null check, so whatever the provider returned, including null, is stored.
    instance.mView = mView;
  }

  public static void injectMUserRepository(AccountInfoPresenter instance,
      UserRepository mUserRepository) {
    // The presenter reads this repository for the cached race list, the backend user and the
    // update call.
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMUserPoolManager(AccountInfoPresenter instance,
      UserPoolManager mUserPoolManager) {
    // The presenter uses this manager only at logout, and only when the session was opened with
    // email and password.
    instance.mUserPoolManager = mUserPoolManager;
  }

  public static void injectMSharedPreferencesManager(AccountInfoPresenter instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    // The presenter reads the scan reminder entries through this manager, keyed by the session
    // user's id.
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMNakedNotificationManager(AccountInfoPresenter instance,
      NakedNotificationManager mNakedNotificationManager) {
    // The presenter passes each user returned by a successful update to this manager's
    // identifyUser.
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
