/*
 * Fills the same four activity fields as the component's inject(), but from providers supplied at
 * construction. The three base fields are set through BaseActivity_MembersInjector, and the
 * scanner repository is set here.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerAdditionalInformationActivity_MembersInjector implements MembersInjector<ScannerAdditionalInformationActivity> {
  private final Provider<ScannerAdditionalInformationPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ScannerAdditionalInformationActivity_MembersInjector(
      Provider<ScannerAdditionalInformationPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ScannerAdditionalInformationActivity> create(
      Provider<ScannerAdditionalInformationPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    return new ScannerAdditionalInformationActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mScannerRepositoryProvider);
  }

  /**
   * Calls get() on each provider for every injection, so whether instances are shared depends on
   * the providers passed in. The presenter is set first and the scanner repository last.
   */
  @Override
  public void injectMembers(ScannerAdditionalInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
  }

  /**
   * Static so that code can set this one field without building an injector. It writes the field
   * directly, which requires mScannerRepository to stay visible within the package.
   */
  public static void injectMScannerRepository(
      ScannerAdditionalInformationActivity instance, ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }
}
