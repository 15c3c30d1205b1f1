/*
 * Sets the three fields declared by the base activity class: presenter, internet manager and
 * session repository. It passes one value from each provider to the base activity's static inject
 * methods. Each injectMembers call reads all three providers again, so the same presenter is
 * reused only if the given presenter provider caches its value. No field declared by
 * HelpImproveActivity itself is touched here.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpImproveActivity_MembersInjector
    implements MembersInjector<HelpImproveActivity> {
  private final Provider<HelpImprovePresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public HelpImproveActivity_MembersInjector(
      Provider<HelpImprovePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<HelpImproveActivity> create(
      Provider<HelpImprovePresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new HelpImproveActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpImproveActivity instance) {
    // The presenter is set before the managers. None of the values are checked for null.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
