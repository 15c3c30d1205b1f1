/*
 * Wires the initial setup screen. A Builder collects the base view module, the screen's view
 * module and the application-wide AppComponent, and build() rejects any that were not supplied.
 * initialize() turns each into a Provider, with the app-level objects fetched from AppComponent on
 * every request. It wraps InitialSetupPresenter_Factory in DoubleCheck so one presenter is shared
 * for the life of this component. inject() then sets the activity's presenter, internet manager
 * and session repository fields.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInitialSetupComponent implements InitialSetupComponent {
  /**
   * Memoised by DoubleCheck: the first get() builds the presenter and later calls return the same
   * object.
   */
  private Provider<InitialSetupPresenter> initialSetupPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JWTManagerProvider jwtManagerProvider;

  private UserPoolManagerProvider userPoolManagerProvider;

  private InitialSetup_ViewModule_ProvideViewFactory initialSetupViewProvider;

  /**
   * Kept after initialize() for use by inject(), which reads the internet manager and session
   * repository straight from it instead of through the provider fields.
   */
  private AppComponent appComponent;

  private DaggerInitialSetupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created before the presenter provider because
   * InitialSetupPresenter_Factory.create takes them as arguments. The positional argument order
   * must match that factory's parameter order.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JWTManagerProvider(builder.appComponent);
    this.userPoolManagerProvider = new UserPoolManagerProvider(builder.appComponent);
    this.initialSetupViewProvider = InitialSetup_ViewModule_ProvideViewFactory.create(builder.viewModule);
    // initialize() itself calls no AppComponent method. Lookups happen later, when the providers
    // are asked for values.
    this.initialSetupPresenterProvider =
        DoubleCheck.provider(
            InitialSetupPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                userPoolManagerProvider,
                initialSetupViewProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(InitialSetupActivity target) {
    injectInitialSetupActivity(target);
  }

  /**
   * Calling inject twice on the same component gives both targets the same presenter, because the
   * presenter provider is memoised. The two manager fields, in contrast, are read from
   * AppComponent on each call.
   */
  private InitialSetupActivity injectInitialSetupActivity(InitialSetupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, initialSetupPresenterProvider.get());
    // A null from AppComponent throws NullPointerException here rather than leaving the field
    // null.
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
   * Each setter rejects null at once. A null argument therefore fails as NullPointerException at
   * the setter, while a skipped setter fails as IllegalStateException at build(), naming the
   * missing type.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private InitialSetup.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public InitialSetupComponent build() {
      // The checks run in this order, so when several modules are missing the exception names the
      // base view module first.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(InitialSetup.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component copies what it needs from the builder in initialize(). Reassigning builder
      // fields afterwards does not change an already built component.
      return new DaggerInitialSetupComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(InitialSetup.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these nested providers holds only the AppComponent. It forwards every get() to one of
   * its accessor methods without caching, turning a null result into a NullPointerException with
   * the message shown.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class JWTManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JWTManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(
          appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPoolManagerProvider implements Provider<UserPoolManager> {
    private final AppComponent appComponent;

    UserPoolManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPoolManager get() {
      return Preconditions.checkNotNull(
          appComponent.userPoolManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
