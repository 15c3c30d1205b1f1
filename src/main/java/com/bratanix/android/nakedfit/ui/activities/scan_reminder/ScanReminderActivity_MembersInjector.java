/*
 * Injects a ScanReminderActivity's four fields from separate providers. The presenter, internet
 * manager and session repository go through the base activity's injector, and the shared
 * preferences manager goes through this class's own static method. The generated component never
 * builds this class; it calls only the static injectMSharedPreferencesManager.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ScanReminderActivity_MembersInjector implements MembersInjector<ScanReminderActivity> {
  private final Provider<ScanReminderPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  // Stores the providers as given; nothing is resolved until injectMembers runs.
  public ScanReminderActivity_MembersInjector(
      Provider<ScanReminderPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<ScanReminderActivity> create(
      Provider<ScanReminderPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ScanReminderActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mSharedPreferencesManagerProvider);
  }

  // Calls get() on each provider for every injection, so whether a dependency is shared depends on
  // the providers passed to create.
  @Override
  public void injectMembers(ScanReminderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  // Writes the field directly, which requires mSharedPreferencesManager in the activity to stay
  // visible to this package, not private.
  public static void injectMSharedPreferencesManager(
      ScanReminderActivity instance, SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
