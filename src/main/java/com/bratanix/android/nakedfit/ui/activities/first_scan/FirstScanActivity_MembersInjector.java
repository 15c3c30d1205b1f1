/*
 * Injects a FirstScanActivity from four separately supplied providers. Each injectMembers call
 * takes one value from each provider. It sets the presenter, internet manager and session
 * repository through BaseActivity_MembersInjector, and then the settings manager through this
 * class's static setter. DaggerFirstScanComponent skips this object and calls that static setter
 * directly, passing values it reads from its AppComponent.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstScanActivity_MembersInjector implements MembersInjector<FirstScanActivity> {
  /**
   * Providers are stored unchanged and queried only inside injectMembers, so each injection may
   * receive new instances unless a provider caches.
   */
  private final Provider<ScanInitiationPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public FirstScanActivity_MembersInjector(
      Provider<ScanInitiationPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<FirstScanActivity> create(
      Provider<ScanInitiationPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new FirstScanActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(FirstScanActivity instance) {
    // The three base-activity fields are set first and the activity-specific settings manager
    // last; a provider returning null is passed on as is.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Static so that a component can set the field without building this injector. Writing
   * instance.mSettingsManager directly requires that field to be visible within this package.
   */
  public static void injectMSettingsManager(FirstScanActivity instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
