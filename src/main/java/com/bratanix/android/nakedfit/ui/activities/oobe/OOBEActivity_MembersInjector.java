/*
 * Fills the four injected fields of an OOBEActivity from providers supplied at creation.
 * injectMembers pulls one value from each provider per call. It hands the three fields set through
 * the base activity's injector to BaseActivity_MembersInjector and sets only mSettingsManager
 * itself. The static injectMSettingsManager lets other code, such as DaggerOOBEActivityComponent,
 * set that single field without building an injector.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OOBEActivity_MembersInjector implements MembersInjector<OOBEActivity> {
  private final Provider<OOBEPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public OOBEActivity_MembersInjector(
      Provider<OOBEPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<OOBEActivity> create(
      Provider<OOBEPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new OOBEActivity_MembersInjector(
        mPresenterProvider,
        mInternetManagerProvider,
        mSessionRepositoryProvider,
        mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(OOBEActivity instance) {
    // The order matches DaggerOOBEActivityComponent.injectOOBEActivity: presenter, internet
    // manager, session repository, then settings manager. If a provider throws, the fields
    // assigned before it stay set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  public static void injectMSettingsManager(
      OOBEActivity instance, SettingsManager mSettingsManager) {
    // Writes the field directly, so mSettingsManager must not be private; no null check is made
    // here.
    instance.mSettingsManager = mSettingsManager;
  }
}
