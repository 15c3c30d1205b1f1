/*
 * Supplies an OTAWorkManager with the shared preferences manager taken from an AppComponent. The
 * Builder only builds after a non-null AppComponent has been set. Each inject call reads the
 * manager from AppComponent again.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerOTAWorkManagerComponent implements OTAWorkManagerComponent {
  private AppComponent appComponent;

  private DaggerOTAWorkManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OTAWorkManager otaWorkManager) {
    injectOTAWorkManager(otaWorkManager);
  }

  private OTAWorkManager injectOTAWorkManager(OTAWorkManager instance) {
    // A null from sharedPreferencesManager() throws NullPointerException here, so the field is
    // never set to null.
    OTAWorkManager_MembersInjector.injectMSharedPreferencesManager(instance, Preconditions.checkNotNull(appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public OTAWorkManagerComponent build() {
      // A missing AppComponent fails here with IllegalStateException rather than later inside
      // inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOTAWorkManagerComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
