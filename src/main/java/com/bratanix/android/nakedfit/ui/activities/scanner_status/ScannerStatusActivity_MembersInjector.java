/*
 * Fills ScannerStatusActivity's injected fields from five providers. Three fields belong to the
 * base activity and are set through BaseActivity_MembersInjector; the scanner repository and the
 * options manager belong to this activity and are set by the two static methods here, which assign
 * the fields directly, so those fields must stay non-private and in this package. Each
 * injectMembers call asks every provider once with get(), so whether instances are shared across
 * calls depends on how each provider is scoped.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerStatusActivity_MembersInjector implements MembersInjector<ScannerStatusActivity> {
  private final Provider<ScannerStatusPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  private final Provider<ScannerOptionsManager> mScannerOptionsManagerProvider;

  public ScannerStatusActivity_MembersInjector(
      Provider<ScannerStatusPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider,
      Provider<ScannerOptionsManager> mScannerOptionsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
    this.mScannerOptionsManagerProvider = mScannerOptionsManagerProvider;
  }

  /**
   * Arguments must come in the constructor's order: presenter, internet manager, session
   * repository, scanner repository, options manager.
   */
  public static MembersInjector<ScannerStatusActivity> create(
      Provider<ScannerStatusPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider,
      Provider<ScannerOptionsManager> mScannerOptionsManagerProvider) {
    return new ScannerStatusActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mScannerRepositoryProvider, mScannerOptionsManagerProvider);
  }

  @Override
  public void injectMembers(ScannerStatusActivity instance) {
    // Base-class fields are set first, then the two fields this activity declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
    injectMScannerOptionsManager(instance, mScannerOptionsManagerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without running injectMembers.
   */
  public static void injectMScannerRepository(ScannerStatusActivity instance,
      ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }

  public static void injectMScannerOptionsManager(ScannerStatusActivity instance,
      ScannerOptionsManager mScannerOptionsManager) {
    instance.mScannerOptionsManager = mScannerOptionsManager;
  }
}
