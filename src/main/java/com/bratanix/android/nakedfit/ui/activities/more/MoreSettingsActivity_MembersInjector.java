/*
 * Sets the three BaseActivity fields of a MoreSettingsActivity: presenter, internet manager and
 * session repository. The constructor or create() stores the providers. injectMembers then
 * resolves each provider once and hands the value to BaseActivity_MembersInjector's static
 * setters.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSettingsActivity_MembersInjector implements MembersInjector<MoreSettingsActivity> {
  /**
   * Resolved on every injectMembers call, so a second injection replaces the activity's presenter
   * with whatever this provider returns then.
   */
  private final Provider<MoreSettingsPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  /**
   * Only stores the three providers; none is resolved here.
   */
  public MoreSettingsActivity_MembersInjector(
      Provider<MoreSettingsPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<MoreSettingsActivity> create(
      Provider<MoreSettingsPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new MoreSettingsActivity_MembersInjector(
        mPresenterProvider,
        mInternetManagerProvider,
        mSessionRepositoryProvider);
  }

  /**
   * No field declared on MoreSettingsActivity itself is touched; all three values go to its
   * BaseActivity part, with the presenter set first.
   */
  @Override
  public void injectMembers(MoreSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
