/*
 * Fills a BodyModelActivity's injectable fields from five providers, which the constructor or
 * create stores. injectMembers then calls get on each provider and writes the result into the
 * activity. The presenter, internet manager and session repository go through the base activity's
 * static injectors, while the settings and notification managers go through this class's own
 * static methods. Each injectMembers call asks every provider again, so whether an activity
 * receives a shared or a fresh instance depends on how each provider is bound.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyModelActivity_MembersInjector implements MembersInjector<BodyModelActivity> {
  private final Provider<BodyModelPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  public BodyModelActivity_MembersInjector(
      Provider<BodyModelPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BodyModelActivity> create(
      Provider<BodyModelPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider) {
    return new BodyModelActivity_MembersInjector(
        mPresenterProvider,
        mInternetManagerProvider,
        mSessionRepositoryProvider,
        mSettingsManagerProvider,
        mNakedNotificationManagerProvider);
  }

  @Override
  public void injectMembers(BodyModelActivity instance) {
    // These three go through BaseActivity_MembersInjector's static setters; the remaining two use
    // the setters defined below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
  }

  /**
   * Writes straight to the field, so mSettingsManager must stay visible to this package; making it
   * private or renaming it breaks injection.
   */
  public static void injectMSettingsManager(BodyModelActivity instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMNakedNotificationManager(BodyModelActivity instance,
      NakedNotificationManager mNakedNotificationManager) {
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }
}
