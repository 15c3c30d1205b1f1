/*
 * Builds the BootReceiver injector on top of an app-wide component, which the builder requires.
 * inject copies the preference manager and the session repository from that component into the
 * receiver's fields. It fails at once if either accessor returns null.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBootReceiverComponent implements BootReceiverComponent {
  private AppComponent appComponent;

  private DaggerBootReceiverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  private BootReceiver injectBootReceiver(BootReceiver instance) {
    // Calls the static setters directly instead of going through a provider-based injector. Each
    // dependency is read from the app component at inject time.
    BootReceiver_MembersInjector.injectMSharedPreferencesManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.sharedPreferencesManager(),
            "Cannot return null from a non-@Nullable component method"));
    BootReceiver_MembersInjector.injectMSessionRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public BootReceiverComponent build() {
      // build will not proceed without an app component, so appComponent must be called first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBootReceiverComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
