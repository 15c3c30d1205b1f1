/*
 * Fills the scan initiation activity's injected fields from Dagger providers. The presenter,
 * internet manager and session repository are set through the base activity's injector. The
 * settings manager belongs to this activity and is written directly.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInitiationActivity_MembersInjector implements MembersInjector<ScanInitiationActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether instances are
   * shared depends on how the providers were built.
   */
  private final Provider<ScanInitiationPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public ScanInitiationActivity_MembersInjector(Provider<ScanInitiationPresenter> mPresenterProvider, Provider<InternetManager> mInternetManagerProvider, Provider<SessionRepository> mSessionRepositoryProvider, Provider<SettingsManager> mSettingsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<ScanInitiationActivity> create(Provider<ScanInitiationPresenter> mPresenterProvider, Provider<InternetManager> mInternetManagerProvider, Provider<SessionRepository> mSessionRepositoryProvider, Provider<SettingsManager> mSettingsManagerProvider) {
    return new ScanInitiationActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mSettingsManagerProvider);
  }

  /**
   * Base-class fields are set before the subclass field, in the order of the class hierarchy.
   */
  @Override
  public void injectMembers(ScanInitiationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs mSettingsManager to be visible within this package
   * rather than private.
   */
  public static void injectMSettingsManager(ScanInitiationActivity instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
