/*
 * Fills MoreFragment's injectable fields from four providers. The presenter is set through the
 * base fragment's injector, and the session repository, user repository and settings manager are
 * written directly. The static inject methods are also called by DaggerMoreFragmentComponent,
 * which passes in values it fetched itself rather than going through this class's providers.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All four providers are stored without null checks, so a null provider fails only when
 * injectMembers calls get on it.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> mPresenterProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public MoreFragment_MembersInjector(
      Provider<MorePresenter> mPresenterProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MorePresenter> mPresenterProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new MoreFragment_MembersInjector(
        mPresenterProvider,
        mSessionRepositoryProvider,
        mUserRepositoryProvider,
        mSettingsManagerProvider);
  }

  /**
   * Calls get on each provider once per injection, presenter first. If one get throws, the fields
   * that follow keep their previous values. What each get returns depends on the provider passed
   * in; a DoubleCheck-wrapped presenter provider would return the same instance every time.
   */
  @Override
  public void injectMembers(MoreFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Assigns the field directly from outside MoreFragment, which works only while
   * mSessionRepository is not private. The same holds for the two setters below.
   */
  public static void injectMSessionRepository(
      MoreFragment instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMUserRepository(
      MoreFragment instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSettingsManager(
      MoreFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
