/*
 * Implements GoogleAuthServiceComponent by reading the session repository from an AppComponent and
 * writing it into a GoogleAuthService. The Builder must be given a non-null AppComponent before
 * build. The built component keeps that AppComponent and fetches the repository from it again on
 * every inject call.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerGoogleAuthServiceComponent implements GoogleAuthServiceComponent {
  private AppComponent appComponent;

  private DaggerGoogleAuthServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(GoogleAuthService googleAuthService) {
    injectGoogleAuthService(googleAuthService);
  }

  private GoogleAuthService injectGoogleAuthService(GoogleAuthService instance) {
    // If sessionRepository() returns null, checkNotNull throws NullPointerException with this
    // message. As a result, the service is never left with a null repository.
    GoogleAuthService_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public GoogleAuthServiceComponent build() {
      // Calling build without first calling appComponent fails here with IllegalStateException
      // naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoogleAuthServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
