/*
 * Builds the object graph for one ProfileActivity. A Builder collects the app-wide component and
 * two view modules, initialize wires a provider for each presenter dependency, and inject fills
 * the activity's presenter, internet manager and session repository. Five dependencies come
 * through small adapters that call AppComponent on every get(), while the two views come from
 * module factories. The presenter provider is wrapped in DoubleCheck, so within one component
 * instance every get() returns the same ProfilePresenter.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Used only for the direct lookups in injectProfileActivity; it is assigned at the end of
   * initialize.
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private Profile_ViewModule_ProvideViewFactory profileViewProvider;

  /**
   * Caching provider: the first get() builds and injects the presenter, and later calls return
   * that same object.
   */
  private Provider<ProfilePresenter> profilePresenterProvider;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependency providers are created before the presenter factory because the factory captures
   * them; creating them afterwards would hand it null providers.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider =
        new InternetManagerProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider =
        new JwtManagerProvider(builder.appComponent);
    this.profileViewProvider =
        Profile_ViewModule_ProvideViewFactory.create(builder.viewModule);
    // DoubleCheck.provider memoises the factory with locking, so even concurrent first calls
    // produce a single presenter.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                profileViewProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  /**
   * The presenter comes from the cached provider, while the internet manager and session
   * repository are fetched straight from appComponent instead of through the adapter providers;
   * both paths throw the same NullPointerException when the app component returns null.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, profilePresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.internetManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts AppComponent.sessionRepository() to a Provider; it holds no cache, so each get() asks
   * the app component again.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as SessionRepositoryProvider, applied to the internet manager.
   */
  private static class InternetManagerProvider implements Provider<InternetManager> {
    private final AppComponent appComponent;

    InternetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      return Preconditions.checkNotNull(
          appComponent.internetManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter pattern, applied to the Application instance.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter pattern, applied to the task manager.
   */
  private static class TaskManagerProvider implements Provider<TaskManager> {
    private final AppComponent appComponent;

    TaskManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions.checkNotNull(
          appComponent.taskManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter pattern, applied to the JWT manager.
   */
  private static class JwtManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JwtManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(
          appComponent.jwtManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private Profile.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Inputs are checked in a fixed order (baseViewModule, then viewModule, then appComponent),
     * and only the first missing one is reported, by its canonical class name, in an
     * IllegalStateException.
     */
    public ProfileComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(Profile.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so build() fails only for a
     * setter that was never called; calling a setter twice keeps the last value.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(Profile.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
