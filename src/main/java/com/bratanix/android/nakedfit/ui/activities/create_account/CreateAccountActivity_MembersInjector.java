/*
 * Dagger member injector that fills the three fields CreateAccountActivity inherits from
 * BaseActivity: presenter, internet manager and session repository. It holds one provider per
 * field. On each injectMembers call it asks each provider for a value and hands that value to a
 * static setter on BaseActivity_MembersInjector.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<CreateAccountPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public CreateAccountActivity_MembersInjector(
      Provider<CreateAccountPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<CreateAccountActivity> create(
      Provider<CreateAccountPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new CreateAccountActivity_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // get() is called once per field per injection; whether repeated injections share an object
    // depends on each provider's scope, and CreateAccountPresenter is @ActivityScoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
