/*
 * Builds BodyModelPresenter objects with all their dependencies filled in. The factory holds
 * thirteen providers, and each get call hands them to provideInstance. That method constructs the
 * presenter with its no-argument constructor, then assigns fields through the setters of
 * BasePresenter_MembersInjector and BodyModelPresenter_MembersInjector. Nothing is cached: every
 * get builds a new presenter and asks every provider for a value again, so whether dependencies
 * are shared depends only on the providers. create builds the factory itself, while
 * newBodyModelPresenter returns a presenter with no dependency set at all.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets this object stand wherever a Provider<BodyModelPresenter> is expected;
 * its only state is the providers passed to the constructor.
 */
public final class BodyModelPresenter_Factory implements Factory<BodyModelPresenter> {
  /**
   * Queried twice per presenter: once for the base-class setter and once for this class's own
   * setter.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  /**
   * Like the session repository provider, this is queried twice per presenter, and the second
   * query comes last of all.
   */
  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * A separate provider from mViewProvider, because the base class takes a Base.View while this
   * class takes a BodyModel.View.
   */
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
   * Only stores the providers and calls none of them, so creating the factory creates no
   * dependency; the first provider calls happen in get.
   */
  public BodyModelPresenter_Factory(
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

  @Override
  public BodyModelPresenter get() {
    return provideInstance(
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

  /**
   * Being static, it can build a presenter from any set of providers without a factory object; the
   * same steps run whether it is reached through get or called directly.
   */
  public static BodyModelPresenter provideInstance(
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
    // The presenter is created empty and every dependency is assigned afterwards, so at
    // construction time all injected fields are still unset and the constructor cannot rely on
    // them.
    BodyModelPresenter instance = new BodyModelPresenter();
    // All six base-class fields are set first, in this fixed order, before any field that
    // BodyModelPresenter_MembersInjector writes.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // From here on, the setters from BodyModelPresenter_MembersInjector write the presenter's own
    // fields, starting with the BodyModel.View.
    BodyModelPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    BodyModelPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    // The provider's get is called again instead of reusing the value from the base-class step.
    // The two assignments hold the same object only if that provider returns the same instance on
    // each call.
    BodyModelPresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BodyModelPresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    BodyModelPresenter_MembersInjector.injectMFileManager(instance, mFileManagerProvider.get());
    BodyModelPresenter_MembersInjector.injectMDateUtils(instance, mDateUtilsProvider.get());
    BodyModelPresenter_MembersInjector.injectMGraphManager(instance, mGraphManagerProvider.get());
    BodyModelPresenter_MembersInjector.injectMUserPoolManager(instance, mUserPoolManagerProvider.get());
    // The internet manager is fetched a second time and set last, so this value is the one left in
    // the presenter's mInternetManager field.
    BodyModelPresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    // By now all thirteen providers have been queried, fifteen get calls in total; if any of them
    // throws, the partly filled presenter is never returned.
    return instance;
  }

  /**
   * Returns a new factory over the given providers and calls none of them; presenters are only
   * built later, through get.
   */
  public static BodyModelPresenter_Factory create(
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
    return new BodyModelPresenter_Factory(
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

  /**
   * Returns a presenter with none of its fields set. A caller that uses this must fill them in,
   * for example through BodyModelPresenter_MembersInjector.injectMembers, before the presenter
   * relies on any dependency.
   */
  public static BodyModelPresenter newBodyModelPresenter() {
    return new BodyModelPresenter();
  }
}
