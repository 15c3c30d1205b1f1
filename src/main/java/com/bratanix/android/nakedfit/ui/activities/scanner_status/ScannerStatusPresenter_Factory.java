/*
 * Builds ScannerStatusPresenter instances from ten providers held in final fields. get() passes
 * those providers to provideInstance. That method calls the no-argument constructor, then fills
 * six fields through BasePresenter_MembersInjector and five through
 * ScannerStatusPresenter_MembersInjector. create() is the static way to make the factory.
 * newScannerStatusPresenter() returns a bare presenter with no dependencies set. No state is kept
 * between calls, so each get() returns a new presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerStatusPresenter_Factory implements Factory<ScannerStatusPresenter> {
  /**
   * The ten providers are stored once and never replaced. Their get() is called only when a
   * presenter is built, not when the factory is made.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<ScannerStatus.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<InteractionManager> mInteractionManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Only stores the providers and resolves nothing. A provider that throws will do so at the first
   * get() on this factory, not here.
   */
  public ScannerStatusPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerStatus.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
    this.mNakedBleSDKProvider = mNakedBleSDKProvider;
    this.mInteractionManagerProvider = mInteractionManagerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Every call builds and injects a fresh presenter. Whether presenters share the injected objects
   * depends only on how each provider is scoped.
   */
  @Override
  public ScannerStatusPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mInteractionManagerProvider,
        mUserRepositoryProvider);
  }

  /**
   * Being static, this lets callers that hold their own providers build a presenter without a
   * factory instance. The argument order matches the constructor and create().
   */
  public static ScannerStatusPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerStatus.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // The presenter is built with no arguments, so every dependency arrives afterwards as a field
    // assignment. Its constructor body therefore cannot use any of them.
    ScannerStatusPresenter instance = new ScannerStatusPresenter();
    // Each provider's get() is called here, once per field, and the six fields handled by
    // BasePresenter_MembersInjector are set before the screen-specific ones.
    BasePresenter_MembersInjector
        .injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector
        .injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // These are the same static setters that ScannerStatusPresenter_MembersInjector.injectMembers
    // uses, so both ways of building a presenter fill the same fields.
    ScannerStatusPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    ScannerStatusPresenter_MembersInjector.injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    ScannerStatusPresenter_MembersInjector.injectMInteractionManager(instance, mInteractionManagerProvider.get());
    ScannerStatusPresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider.get());
    // mSessionRepositoryProvider is asked a second time, this time for the presenter's own
    // session-repository field. Unless the provider returns one shared object, this field and the
    // one set through BasePresenter_MembersInjector can hold different instances.
    ScannerStatusPresenter_MembersInjector
            .injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the same ten providers in the constructor's order. All ten provider types differ, so an
   * argument in the wrong place fails to compile.
   */
  public static ScannerStatusPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<ScannerStatus.View> mViewProvider,
      Provider<NakedBleSDK> mNakedBleSDKProvider,
      Provider<InteractionManager> mInteractionManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ScannerStatusPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider,
        mNakedBleSDKProvider,
        mInteractionManagerProvider,
            mUserRepositoryProvider);
  }

  /**
   * Returns a presenter on which this method sets no dependency. Filling its fields, for example
   * through ScannerStatusPresenter_MembersInjector, is left to the caller.
   */
  public static ScannerStatusPresenter newScannerStatusPresenter() {
    return new ScannerStatusPresenter();
  }
}
