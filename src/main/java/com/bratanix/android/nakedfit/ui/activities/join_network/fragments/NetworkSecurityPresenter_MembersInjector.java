/*
 * Fills the injectable fields of a NetworkSecurityPresenter that already exists, using seven
 * providers. injectMembers sets the six fields inherited from BasePresenter through
 * BasePresenter_MembersInjector, then this class's mView. NetworkSecurityPresenter_Factory also
 * uses the static injectMView, so both routes assign mView the same way.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkSecurityPresenter_MembersInjector implements MembersInjector<NetworkSecurityPresenter> {
  /**
   * Stored unchanged and read only inside injectMembers, with one get() per provider per call.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * Supplies this screen's view, the only injected field that NetworkSecurityPresenter declares
   * itself rather than inheriting from BasePresenter.
   */
  private final Provider<NetworkSecurity.View> mViewProvider;

  public NetworkSecurityPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<NetworkSecurity.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the arguments in the same
   * order.
   */
  public static MembersInjector<NetworkSecurityPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<NetworkSecurity.View> mViewProvider) {
    return new NetworkSecurityPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Running this twice replaces every field with new get() results. With scoped providers these
   * are the same objects; with unscoped providers they are new ones.
   */
  @Override
  public void injectMembers(NetworkSecurityPresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Set last, after the base fields, in the same order used by
    // NetworkSecurityPresenter_Factory.provideInstance.
    injectMView(instance, mViewProvider.get());
  }

  /**
   * Writes the package-private field directly. A null argument is not checked and leaves mView
   * null.
   */
  public static void injectMView(NetworkSecurityPresenter instance, NetworkSecurity.View mView) {
    instance.mView = mView;
  }
}
