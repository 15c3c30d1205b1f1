/*
 * Fills the dependency fields of a MorePresenter that already exists. It is built from ten
 * providers, through the constructor or create(), and injectMembers then asks each provider for a
 * value. Inherited fields are set first through BasePresenter_MembersInjector, then the
 * presenter's own fields through the static setters here. MorePresenter_Factory.provideInstance
 * calls those same static setters in the same order, so both paths leave the presenter in the same
 * state.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  /**
   * Providers are resolved only when injectMembers runs, once per call. Injecting the same
   * presenter twice therefore overwrites every field with fresh results.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<More.View> mViewProvider;

  private final Provider<NakedBleSDK> mNakedBleSDKProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public MorePresenter_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<MorePresenter> create(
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
    return new MorePresenter_MembersInjector(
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
   * Base fields are set first, then MorePresenter's. The session repository is assigned twice, by
   * the base injector at the top and by injectMSessionRepository at the end, each from its own
   * get() call. If a provider throws, the fields set before it keep their new values and the rest
   * keep their old ones.
   */
  @Override
  public void injectMembers(MorePresenter instance) {
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  /**
   * Each static setter writes straight to a field of the presenter with no null check, so a null
   * value is stored as given. Direct field access only works because this class shares
   * MorePresenter's package.
   */
  public static void injectMView(MorePresenter instance, More.View mView) {
    instance.mView = mView;
  }

  public static void injectMNakedBleSDK(MorePresenter instance, NakedBleSDK mNakedBleSDK) {
    instance.mNakedBleSDK = mNakedBleSDK;
  }

  public static void injectMUserRepository(MorePresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMScannerRepository(MorePresenter instance,
      ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }

  /**
   * Writes the session field as seen from MorePresenter; this is the second session assignment in
   * both injectMembers and MorePresenter_Factory.provideInstance.
   */
  public static void injectMSessionRepository(MorePresenter instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
