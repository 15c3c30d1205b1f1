/*
 * Sets NotificationPublisher's session repository field, either from a held provider in
 * injectMembers or directly through the static method.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPublisher_MembersInjector implements MembersInjector<NotificationPublisher> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public NotificationPublisher_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  public static MembersInjector<NotificationPublisher> create(
      Provider<SessionRepository> mSessionRepositoryProvider) {
    return new NotificationPublisher_MembersInjector(mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationPublisher instance) {
    // The provider is queried on every injectMembers call, so each injection receives whatever the
    // provider returns at that moment.
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }

  public static void injectMSessionRepository(
      NotificationPublisher instance, SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }
}
