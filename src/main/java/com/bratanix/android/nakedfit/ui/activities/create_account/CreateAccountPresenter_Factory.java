/*
 * Dagger factory that builds a CreateAccountPresenter and injects all of its fields. It keeps one
 * provider for each of the nine dependencies. get() forwards them to provideInstance, which calls
 * the no-argument constructor, then sets the six BasePresenter fields and the four fields
 * CreateAccountPresenter declares itself. Nothing is cached here, so every get() yields a new
 * presenter.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
  /**
   * Used twice in provideInstance, once for BasePresenter's session repository field and once for
   * the one CreateAccountPresenter declares.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The presenter receives two view references: this Base.View and, separately, the
   * CreateAccount.View from mViewProvider.
   */
  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<CreateAccount.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is requested until get().
   */
  public CreateAccountPresenter_Factory(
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

  @Override
  public CreateAccountPresenter get() {
    // Each call runs provideInstance afresh, so two calls give two presenters with separately
    // requested dependencies.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider);
  }

  public static CreateAccountPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<CreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    // The object is constructed with no dependencies and is filled only by the setter calls below.
    CreateAccountPresenter instance = newCreateAccountPresenter();
    // BasePresenter fields are set before the subclass's own fields, and each provider is asked
    // once per field.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mView receives the CreateAccount.View binding, which the component takes from
    // CreateAccount.ViewModule, that is, the activity itself.
    CreateAccountPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    CreateAccountPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    // This is the second get() on the session repository provider; unless that provider is scoped,
    // this field and BasePresenter's field may hold different objects.
    CreateAccountPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    CreateAccountPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static factory taking the same nine providers in the same order as the constructor.
   */
  public static CreateAccountPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<CreateAccount.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new CreateAccountPresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider, mSharedPreferencesManagerProvider);
  }

  public static CreateAccountPresenter newCreateAccountPresenter() {
    return new CreateAccountPresenter();
  }
}
