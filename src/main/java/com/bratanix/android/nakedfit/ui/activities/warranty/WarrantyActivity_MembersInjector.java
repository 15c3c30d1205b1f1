/*
 * Fills the three injectable fields of a WarrantyActivity from separate providers. The presenter,
 * internet manager and session repository are all fields inherited from BaseActivity, so each
 * write is delegated to BaseActivity_MembersInjector. Every injectMembers call pulls a fresh value
 * from each provider. Whether the same presenter comes back on each call depends on the provider
 * that is passed in.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyActivity_MembersInjector implements MembersInjector<WarrantyActivity> {
  private final Provider<WarrantyPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public WarrantyActivity_MembersInjector(Provider<WarrantyPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored as given, with no null
   * checks.
   */
  public static MembersInjector<WarrantyActivity> create(
      Provider<WarrantyPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new WarrantyActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  /**
   * Presenter first, then internet manager, then session repository. All three are fields on
   * BaseActivity, so this class writes nothing declared in WarrantyActivity itself.
   */
  @Override
  public void injectMembers(WarrantyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
