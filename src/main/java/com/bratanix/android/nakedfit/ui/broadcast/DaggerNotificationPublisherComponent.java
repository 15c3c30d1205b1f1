/*
 * Builds the NotificationPublisher injector from an app-wide component, which the builder must
 * receive before build. inject then sets the receiver's session repository from that component. A
 * null value is rejected with a NullPointerException carrying the given message.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerNotificationPublisherComponent implements NotificationPublisherComponent {
  private AppComponent appComponent;

  private DaggerNotificationPublisherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(NotificationPublisher notificationPublisher) {
    injectNotificationPublisher(notificationPublisher);
  }

  private NotificationPublisher injectNotificationPublisher(NotificationPublisher instance) {
    NotificationPublisher_MembersInjector.injectMSessionRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public NotificationPublisherComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationPublisherComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here. A builder that was never given a component fails in build with an
      // IllegalStateException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
