/*
 * Writes the user repository from an AppComponent into an OTAStatusWorker. The Builder must
 * receive a non-null AppComponent before build. The built component asks AppComponent for the
 * repository on each inject call.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerOTAStatusWorkerComponent implements OTAStatusWorkerComponent {
  private AppComponent appComponent;

  private DaggerOTAStatusWorkerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OTAStatusWorker otaStatusWorker) {
    injectOTAStatusWorker(otaStatusWorker);
  }

  private OTAStatusWorker injectOTAStatusWorker(OTAStatusWorker instance) {
    // A null from userRepository() throws NullPointerException with this message instead of
    // assigning null to the worker.
    OTAStatusWorker_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public OTAStatusWorkerComponent build() {
      // Calling build before appComponent throws IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOTAStatusWorkerComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
