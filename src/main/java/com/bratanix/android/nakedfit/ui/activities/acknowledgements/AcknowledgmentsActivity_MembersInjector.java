/*
 * Fills an AcknowledgmentsActivity's injected fields from three providers, handing each assignment
 * to the base activity's injector. The providers are captured once at construction and queried
 * afresh on every injectMembers call. Whether the same presenter comes back each time therefore
 * depends on the provider passed in.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgmentsActivity_MembersInjector
    implements MembersInjector<AcknowledgmentsActivity> {
  /**
   * Stored as given; null is not checked here.
   */
  private final Provider<AcknowledgmentsPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public AcknowledgmentsActivity_MembersInjector(
      Provider<AcknowledgmentsPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers.
   */
  public static MembersInjector<AcknowledgmentsActivity> create(
      Provider<AcknowledgmentsPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new AcknowledgmentsActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  /**
   * Pulls each value in a fixed order: presenter first, then internet manager, then session
   * repository. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AcknowledgmentsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
  }
}
