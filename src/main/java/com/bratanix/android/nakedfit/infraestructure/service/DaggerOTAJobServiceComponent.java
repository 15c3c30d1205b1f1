/*
 * Fills the three injected fields of an OTAJobService from an AppComponent: the user repository,
 * the shared preferences manager and the OTA status receiver. The Builder requires a non-null
 * AppComponent before build. Each inject call fetches all three values from AppComponent again.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerOTAJobServiceComponent implements OTAJobServiceComponent {
  private AppComponent appComponent;

  private DaggerOTAJobServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OTAJobService otaJobService) {
    injectOTAJobService(otaJobService);
  }

  private OTAJobService injectOTAJobService(OTAJobService instance) {
    // Fields are set in this order. If a later getter returns null, checkNotNull throws
    // NullPointerException after the earlier fields have already been assigned, so the instance
    // may be left partly injected.
    OTAJobService_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
    OTAJobService_MembersInjector.injectMSharedPreferencesManager(instance, Preconditions.checkNotNull(appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    OTAJobService_MembersInjector.injectMOTAStatusReceiver(instance, Preconditions.checkNotNull(appComponent.otaStatusReceiver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public OTAJobServiceComponent build() {
      // Without an AppComponent, build fails with IllegalStateException instead of producing a
      // component that would throw later.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOTAJobServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException, so the failure points at this
      // setter rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
