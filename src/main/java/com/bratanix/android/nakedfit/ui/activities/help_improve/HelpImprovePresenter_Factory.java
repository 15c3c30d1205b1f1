/*
 * Builds HelpImprovePresenter instances for Dagger. get() creates a bare presenter with the
 * no-argument constructor. It then fills the base-class fields through
 * BasePresenter_MembersInjector, and the presenter's own view and user repository through
 * HelpImprovePresenter_MembersInjector. Every call draws fresh values from the eight providers
 * held since construction, so any reuse of one presenter has to come from whatever wraps this
 * factory, such as DoubleCheck in a component.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpImprovePresenter_Factory
    implements Factory<HelpImprovePresenter> {
  /**
   * The eight provider fields are fixed at construction. The first six feed fields declared on the
   * base presenter; the last two feed fields of HelpImprovePresenter itself.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<HelpImprove.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public HelpImprovePresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<HelpImprove.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public HelpImprovePresenter get() {
    // There is no caching here: each get() produces a distinct presenter and calls every provider
    // once.
    return provideInstance(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider);
  }

  /**
   * This method is static, so a caller holding the providers can build a presenter without
   * allocating a factory. The result has all eight fields set before it is returned.
   */
  public static HelpImprovePresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<HelpImprove.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // The constructor takes no arguments, so dependencies arrive only through the field
    // assignments that follow.
    HelpImprovePresenter instance = new HelpImprovePresenter();
    // Base-class fields are filled first, then the two fields specific to this presenter. Each
    // provider's get() runs in this order. A provider that throws leaves the later fields unset,
    // but the half-built instance is never returned.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    HelpImprovePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    HelpImprovePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    return instance;
  }

  /**
   * This is equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static HelpImprovePresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<HelpImprove.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new HelpImprovePresenter_Factory(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider);
  }

  /**
   * Returns a presenter with no fields injected. A caller must fill its members, for example with
   * HelpImprovePresenter_MembersInjector.injectMembers, before using it.
   */
  public static HelpImprovePresenter newHelpImprovePresenter() {
    return new HelpImprovePresenter();
  }
}
