/*
 * Supplies an AccountInfoFragment with its dependencies through Dagger. It holds four providers,
 * one for the presenter and one for each of the fragment's three @Inject fields. Each call to
 * injectMembers fetches one value from every provider and writes it into the given fragment. The
 * presenter is set first, through the base fragment's injector because that field belongs to
 * BaseFragment. The three fields of this class are then set through the static helpers below.
 * Whether each get returns a shared or a fresh instance depends on how the component binds that
 * type, not on this class. The helpers write one field each and can also be used alone, for
 * example to set a single dependency directly.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector
    implements MembersInjector<AccountInfoFragment> {
  private final Provider<AccountInfoPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public AccountInfoFragment_MembersInjector(
      Provider<AccountInfoPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<AccountInfoFragment> create(
      Provider<AccountInfoPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new AccountInfoFragment_MembersInjector(
        mPresenterProvider, mInternetManagerProvider, mSharedPreferencesManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // mPresenter lives in BaseFragment, so it is assigned through that class's injector rather
    // than directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMInternetManager(instance, mInternetManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMInternetManager(
      AccountInfoFragment instance, InternetManager mInternetManager) {
    instance.mInternetManager = mInternetManager;
  }

  public static void injectMSharedPreferencesManager(
      AccountInfoFragment instance, SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMSessionRepository(
      AccountInfoFragment instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
