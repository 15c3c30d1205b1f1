/*
 * Dagger members injector that fills the three @Inject fields of OTAJobService from providers.
 * Each field is package-private, so the static setters in this same package can assign it
 * directly.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.broadcast.OTAStatusReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTAJobService_MembersInjector implements MembersInjector<OTAJobService> {
  /**
   * One provider per injected field, held for the life of the injector.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<OTAStatusReceiver> mOTAStatusReceiverProvider;

  public OTAJobService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<OTAStatusReceiver> mOTAStatusReceiverProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mOTAStatusReceiverProvider = mOTAStatusReceiverProvider;
  }

  /**
   * Static factory that just calls the constructor with the same three providers.
   */
  public static MembersInjector<OTAJobService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<OTAStatusReceiver> mOTAStatusReceiverProvider) {
    return new OTAJobService_MembersInjector(mUserRepositoryProvider, mSharedPreferencesManagerProvider, mOTAStatusReceiverProvider);
  }

  @Override
  public void injectMembers(OTAJobService instance) {
    // Calls get() on every injection, so whether instances are shared depends on each provider's
    // scope. The three fields are set in declaration order.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMOTAStatusReceiver(instance, mOTAStatusReceiverProvider.get());
  }

  /**
   * These static setters also let a field be assigned without building the whole injector.
   */
  public static void injectMUserRepository(OTAJobService instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMSharedPreferencesManager(OTAJobService instance,
      SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }

  public static void injectMOTAStatusReceiver(OTAJobService instance,
      OTAStatusReceiver mOTAStatusReceiver) {
    instance.mOTAStatusReceiver = mOTAStatusReceiver;
  }
}
