/*
 * Fills the activity's injected fields, namely the presenter, the internet manager and the session
 * repository, from three providers. All three are set through BaseActivity_MembersInjector, so
 * these fields are declared on BaseActivity rather than on this activity.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ChangeScannerNameActivity_MembersInjector implements MembersInjector<ChangeScannerNameActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again.
   */
  private final Provider<ChangeScannerNamePresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public ChangeScannerNameActivity_MembersInjector(
      Provider<ChangeScannerNamePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static form of the constructor, returning the injector as a MembersInjector.
   */
  public static MembersInjector<ChangeScannerNameActivity> create(
      Provider<ChangeScannerNamePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new ChangeScannerNameActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangeScannerNameActivity instance) {
    // Each provider is resolved at this point; if one throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
