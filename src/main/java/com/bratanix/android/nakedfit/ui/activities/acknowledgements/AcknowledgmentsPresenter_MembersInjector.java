/*
 * Injects an already constructed AcknowledgmentsPresenter. The six inherited fields go through
 * BasePresenter_MembersInjector, then the screen's view goes through its own static injectMView.
 * It holds the same seven providers as the presenter factory and makes the same assignments in the
 * same order, which lets the factory reuse injectMView for its last step. Providers are read on
 * every injectMembers call, so repeating the call replaces each field with whatever the provider
 * returns then.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgmentsPresenter_MembersInjector
    implements MembersInjector<AcknowledgmentsPresenter> {
  /**
   * Stored as given, without null checks; a null provider fails only when injectMembers reaches
   * it.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Acknowledgments.View> mViewProvider;

  public AcknowledgmentsPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Acknowledgments.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Equivalent to the constructor; the result is returned as the MembersInjector interface.
   */
  public static MembersInjector<AcknowledgmentsPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Acknowledgments.View> mViewProvider) {
    return new AcknowledgmentsPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Fields are overwritten, not merged. For example, calling this twice with a non-caching view
   * provider leaves the presenter holding the second view.
   */
  @Override
  public void injectMembers(AcknowledgmentsPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * Static so callers can set the field without building an injector. It writes the
   * package-private mView directly, so this class must stay in the presenter's package, and it
   * performs no null check.
   */
  public static void injectMView(AcknowledgmentsPresenter instance, Acknowledgments.View mView) {
    instance.mView = mView;
  }
}
