/*
 * Builds and holds the object graph for the about screen. A Builder collects two view modules and
 * the application-wide AppComponent, the constructor wires providers that read from them, and
 * inject fills an AboutActivity's fields. Shared services such as the session repository and
 * internet manager are fetched from AppComponent on demand through small adapter providers. The
 * AboutPresenter is created once per component and then reused. Each object returned by
 * AppComponent is null-checked where it is used, so a null shows up as a NullPointerException
 * during injection rather than later.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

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

/**
 * A new component means a new AboutPresenter, since the caching presenter provider is an instance
 * field created in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerAboutComponent implements AboutComponent {
  private Provider<Application> applicationProvider;
  private Provider<InternetManager> internetManagerProvider;
  private Provider<SessionRepository> sessionRepositoryProvider;
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;
  private Provider<TaskManager> taskManagerProvider;
  private Provider<JWTManager> jwtManagerProvider;
  private About_ViewModule_ProvideViewFactory aboutProvideViewProvider;
  private Provider<AboutPresenter> aboutPresenterProvider;
  private AppComponent appComponent;
  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps builder.appComponent in one adapter provider per service and asks each module for its
   * view factory. Nothing is resolved yet: no AppComponent method runs until some provider's get
   * is called.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.aboutProvideViewProvider =
        About_ViewModule_ProvideViewFactory.create(builder.viewModule);
    // DoubleCheck memoizes the factory. The first get builds an AboutPresenter from the seven
    // providers, and every later get on this component returns that same instance.
    this.aboutPresenterProvider =
        DoubleCheck.provider(
            AboutPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                aboutProvideViewProvider));
    // Kept for injectAboutActivity, which calls AppComponent methods directly instead of going
    // through the adapter providers above.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  /**
   * The presenter is injected first, so this is where aboutPresenterProvider builds it on first
   * use and pulls its own dependencies. Then three services are read straight from AppComponent,
   * and each call rejects null with a NullPointerException. Returns the same instance it was
   * given.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutPresenterProvider.get());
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
    // Set through AboutActivity's own injector, while the three fields before it go through the
    // base activity's injector.
    AboutActivity_MembersInjector.injectMSocialMediaManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.socialMediaManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs. Setters reject null at once, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private About.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in declaration order. A builder with only appComponent set fails on
     * Base.BaseViewModule first, with an IllegalStateException naming that class.
     */
    public AboutComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(About.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null never
     * reaches the field. Calling a setter twice keeps the last value.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(About.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to Provider. Each get calls the component again without caching
   * and throws NullPointerException if it returns null. The four classes below follow the same
   * pattern for their own service.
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

  private static class InternetManagerProvider implements Provider<InternetManager> {
    private final AppComponent appComponent;

    InternetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      return Preconditions.checkNotNull(
          appComponent.internetManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskManagerProvider implements Provider<TaskManager> {
    private final AppComponent appComponent;

    TaskManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions.checkNotNull(
          appComponent.taskManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JwtManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JwtManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(
          appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
