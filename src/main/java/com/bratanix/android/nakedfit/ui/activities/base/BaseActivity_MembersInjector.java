/*
 * Fills the three injected fields of a BaseActivity (presenter, internet manager and session
 * repository) from Providers kept since construction. The constructor and create only store the
 * providers. injectMembers calls get() on each one per call, in the order presenter, internet
 * manager, session repository, and passes each value to the static setter of the same field. The
 * setters assign the field directly with no null check and can also be called alone with a ready
 * value. Because the class is generic in T, the presenter provider must yield the presenter type
 * that the activity declares.
 */
package com.bratanix.android.nakedfit.ui.activities.base;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {

  private final Provider<T> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public BaseActivity_MembersInjector(
      Provider<T> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new BaseActivity_MembersInjector<>(
        mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Each call asks the providers again, so whether two activities share an instance depends on
    // each provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInternetManager(instance, mInternetManagerProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends BasePresenter> void injectMInternetManager(
      BaseActivity<T> instance, InternetManager mInternetManager) {
    instance.mInternetManager = mInternetManager;
  }

  public static <T extends BasePresenter> void injectMSessionRepository(
      BaseActivity<T> instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
