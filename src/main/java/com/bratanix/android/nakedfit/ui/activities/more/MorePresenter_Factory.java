/*
 * Builds a fully wired MorePresenter for Dagger. The factory holds one Provider per dependency.
 * get() passes all of them to provideInstance, which creates the presenter with its no-argument
 * constructor and then sets its fields. It sets the six inherited from BasePresenter first,
 * through BasePresenter_MembersInjector, and then MorePresenter's own, through
 * MorePresenter_MembersInjector. Each get() makes a new presenter, while whether the dependencies
 * inside are shared depends on the providers handed in.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  /**
   * Providers are stored rather than their values, so every dependency is resolved again on each
   * get() instead of once when the factory is built.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * Supplies the More.View for MorePresenter's own view field, separate from mBaseViewProvider,
   * which feeds BasePresenter's Base.View field.
   */
  private final Provider<More.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the factory never
   * forces a dependency to be created. The parameter order is the same here, in create() and in
   * provideInstance().
   */
  public MorePresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<More.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
  }

  /**
   * Delegates to the static provideInstance, so the same wiring is reachable with or without a
   * factory object.
   */
  @Override
  public MorePresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mUserRepositoryProvider,
        mScannerRepositoryProvider);
  }

  /**
   * Construction comes before injection, so the presenter's constructor cannot see any of these
   * dependencies. Ten field setters then run in the order below, each calling its provider's get()
   * once, except the session provider, which is called twice. If a provider throws, the presenter
   * is never returned.
   */
  public static MorePresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<More.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    // The no-argument constructor is used because every dependency arrives afterwards through
    // field setters.
    MorePresenter instance = new MorePresenter();
    // Inherited BasePresenter fields are set first, through BasePresenter's injector.
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The fields set through MorePresenter's own injector follow once the base fields are in
    // place.
    MorePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    MorePresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    MorePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    MorePresenter_MembersInjector.injectMScannerRepository(instance, mScannerRepositoryProvider.get());
    // The session provider is asked a second time for the session field set by MorePresenter's
    // injector. With a provider that returns a new object per call, this field and the base one
    // could hold different repositories.
    MorePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static MorePresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<More.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    return new MorePresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mUserRepositoryProvider,
        mScannerRepositoryProvider);
  }

  /**
   * Returns a presenter on which none of the setters in provideInstance have run; its dependencies
   * stay unset until something injects them, for example
   * MorePresenter_MembersInjector.injectMembers.
   */
  public static MorePresenter newMorePresenter() {
    return new MorePresenter();
  }
}
