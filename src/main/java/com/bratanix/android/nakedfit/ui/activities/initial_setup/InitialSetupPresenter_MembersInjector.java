/*
 * Sets the injected fields of an InitialSetupPresenter that already exists, doing the same nine
 * assignments in the same order as InitialSetupPresenter_Factory.provideInstance. The factory also
 * calls its three static setters for the presenter's own fields, so both paths write
 * mSessionRepository, mUserPoolManager and mView the same way.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialSetupPresenter_MembersInjector implements MembersInjector<InitialSetupPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<UserPoolManager> mUserPoolManagerProvider;

  private final Provider<InitialSetup.View> mViewProvider;

  /**
   * Keeps the eight providers in the order the factory takes them; no provider is read here.
   */
  public InitialSetupPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<InitialSetup.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mUserPoolManagerProvider = mUserPoolManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Static form of the constructor; the returned injector can be reused for many presenters and
   * reads fresh values each time.
   */
  public static MembersInjector<InitialSetupPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<UserPoolManager> mUserPoolManagerProvider,
      Provider<InitialSetup.View> mViewProvider) {
    return new InitialSetupPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mUserPoolManagerProvider,
        mViewProvider);
  }

  /**
   * Every provider is read anew on each call, so injecting twice replaces each field with whatever
   * the providers return at that moment.
   */
  @Override
  public void injectMembers(InitialSetupPresenter instance) {
    // The six setters of BasePresenter_MembersInjector run before this class's own, so the base
    // fields are filled first.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mSessionRepositoryProvider is read again here for the presenter's own field, which matches
    // the base one only when the provider hands out a single shared instance.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * The setters write package-private fields directly, so they must stay in the presenter's
   * package; a null argument is stored as is.
   */
  public static void injectMSessionRepository(InitialSetupPresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMUserPoolManager(InitialSetupPresenter instance,
      UserPoolManager mUserPoolManager) {
    instance.mUserPoolManager = mUserPoolManager;
  }

  /**
   * mView receives the presenter's initSetup call, so setupInfoUser needs this field set first.
   */
  public static void injectMView(InitialSetupPresenter instance, InitialSetup.View mView) {
    instance.mView = mView;
  }
}
