/*
 * Creates NetworkSecurityPresenter objects from seven providers. It constructs the presenter, then
 * sets the six BasePresenter fields and finally its own mView. Each get() builds a new presenter
 * and calls every provider once; reuse comes only from wrapping this factory, as the component
 * does with DoubleCheck. Static helpers let callers build an instance directly from providers or
 * with no injection at all.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSecurityPresenter_Factory implements Factory<NetworkSecurityPresenter> {
  /**
   * The providers are stored as given and none is called until get(), so creating the factory
   * fetches nothing.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<NetworkSecurity.View> mViewProvider;

  public NetworkSecurityPresenter_Factory(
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

  @Override
  public NetworkSecurityPresenter get() {
    // Passes the fields in the same order as provideInstance's parameters.
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Static so that callers that hold providers can build a presenter without creating a factory.
   */
  public static NetworkSecurityPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<NetworkSecurity.View> mViewProvider) {
    // The constructor runs first, then the field setters, with the base fields before mView. If
    // any provider throws, the partly filled instance is dropped and nothing is returned.
    NetworkSecurityPresenter instance = new NetworkSecurityPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(
        instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // mView is package-private on the presenter, so it is set through that class's injectMView
    // helper.
    NetworkSecurityPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; this is the object the component passes to DoubleCheck.
   */
  public static NetworkSecurityPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<NetworkSecurity.View> mViewProvider) {
    return new NetworkSecurityPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Returns a presenter with every injected field still null; the caller must fill them, for
   * example through NetworkSecurityPresenter_MembersInjector.
   */
  public static NetworkSecurityPresenter newNetworkSecurityPresenter() {
    return new NetworkSecurityPresenter();
  }
}
