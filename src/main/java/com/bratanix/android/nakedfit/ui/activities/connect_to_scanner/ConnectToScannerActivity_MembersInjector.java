/*
 * Fills the injected fields of a ConnectToScannerActivity from four providers. The presenter,
 * internet manager and session repository go into inherited fields through
 * BaseActivity_MembersInjector, and the scanner repository is written directly. create is a static
 * factory that matches the constructor. Each injectMembers call asks every provider for a value,
 * so whether a presenter instance is shared depends entirely on the provider passed in.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectToScannerActivity_MembersInjector
    implements MembersInjector<ConnectToScannerActivity> {
  private final Provider<ConnectToScannerPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  public ConnectToScannerActivity_MembersInjector(
      Provider<ConnectToScannerPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
  }

  public static MembersInjector<ConnectToScannerActivity> create(
      Provider<ConnectToScannerPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    return new ConnectToScannerActivity_MembersInjector(
        mPresenterProvider,
        mInternetManagerProvider,
        mSessionRepositoryProvider,
        mScannerRepositoryProvider);
  }

  /**
   * Base-class fields are filled first and this activity's own scanner repository last. A provider
   * that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(ConnectToScannerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly. Being static, it can be called by code that has no
   * injector instance.
   */
  public static void injectMScannerRepository(
      ConnectToScannerActivity instance, ScannerRepository mScannerRepository) {
    instance.mScannerRepository = mScannerRepository;
  }
}
