/*
 * Fills the same four ScannerWifiActivity fields as the component's inject, but from four
 * providers the caller supplies. Each provider's get() is called once per injectMembers call, and
 * unlike the component, the results are not checked for null. The static injectMScannerRepository
 * is also what DaggerScannerWifiActivityComponent calls for its scanner repository field.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerWifiActivity_MembersInjector implements MembersInjector<ScannerWifiActivity> {
  private final Provider<ScannerWifiPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  public ScannerWifiActivity_MembersInjector(
      Provider<ScannerWifiPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
  }

  public static MembersInjector<ScannerWifiActivity> create(
      Provider<ScannerWifiPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    return new ScannerWifiActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mScannerRepositoryProvider);
  }

  @Override
  public void injectMembers(ScannerWifiActivity instance) {
    // The three fields declared in BaseActivity are set first through its own injector, then the
    // one field this activity declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so a caller must be in the same package. No null
   * check is done here.
   */
  public static void injectMScannerRepository(ScannerWifiActivity instance,
      ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }
}
