/*
 * Fills the dependency fields of a HelpImprovePresenter that already exists, rather than creating
 * one. injectMembers pulls one value from each of eight providers. It assigns six of them through
 * BasePresenter_MembersInjector and the last two through this class's static helpers.
 * HelpImprovePresenter_Factory also calls those helpers when it builds an instance, so both paths
 * set the same fields.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpImprovePresenter_MembersInjector
    implements MembersInjector<HelpImprovePresenter> {
  /**
   * The provider order matches the factory's constructor, so the two classes can be built from the
   * same argument list.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<HelpImprove.View> mViewProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public HelpImprovePresenter_MembersInjector(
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

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<HelpImprovePresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<HelpImprove.View> mViewProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new HelpImprovePresenter_MembersInjector(mSessionRepositoryProvider, mInternetManagerProvider, mApplicationProvider, mBaseViewProvider, mTaskManagerProvider, mJWTManagerProvider, mViewProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpImprovePresenter instance) {
    // Each get() call is made during injection, not at construction, so a provider that creates
    // new objects gives a fresh value on every injectMembers call. Repeating the call on one
    // presenter overwrites all eight fields.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // These unqualified calls resolve to the static helpers below, which write the presenter's own
    // fields.
    injectMView(instance, mViewProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  /**
   * This is a direct field assignment, so mView must be non-private and visible from this package.
   * A null is stored as given, with no check.
   */
  public static void injectMView(HelpImprovePresenter instance, HelpImprove.View mView) {
    instance.mView = mView;
  }

  /**
   * Same rule as injectMView: a plain assignment with no null check, overwriting any earlier
   * value.
   */
  public static void injectMUserRepository(HelpImprovePresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
