/*
 * Fills the injected fields of PickScannerFragment from two providers: the presenter field
 * declared in BaseFragment and the fragment's own scanner repository. Each injectMembers call
 * takes one value from each provider, so any sharing of instances depends on the providers passed
 * in.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickScannerFragment_MembersInjector implements MembersInjector<PickScannerFragment> {
  private final Provider<PickScannerPresenter> mPresenterProvider;

  private final Provider<ScannerRepository> mScannerRepositoryProvider;

  public PickScannerFragment_MembersInjector(Provider<PickScannerPresenter> mPresenterProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mScannerRepositoryProvider = mScannerRepositoryProvider;
  }

  public static MembersInjector<PickScannerFragment> create(
      Provider<PickScannerPresenter> mPresenterProvider,
      Provider<ScannerRepository> mScannerRepositoryProvider) {
    return new PickScannerFragment_MembersInjector(mPresenterProvider, mScannerRepositoryProvider);
  }

  @Override
  public void injectMembers(PickScannerFragment instance) {
    // The inherited presenter field is set through BaseFragment's injector before the fragment's
    // own field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMScannerRepository(instance, mScannerRepositoryProvider.get());
  }

  public static void injectMScannerRepository(PickScannerFragment instance,
      ScannerRepository mScannerRepository) {
    // Plain field assignment, which is why mScannerRepository cannot be private.
    instance.mScannerRepository = mScannerRepository;
  }
}
