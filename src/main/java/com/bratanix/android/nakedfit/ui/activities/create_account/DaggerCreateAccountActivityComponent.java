/*
 * Builds the dependencies for CreateAccountActivity from an AppComponent and two view modules,
 * then fills the activity's presenter, internet manager and session repository fields. Builder
 * collects the three inputs and refuses to build until all are set. The constructor then runs
 * initialize, which wraps each AppComponent accessor in a small Provider and passes them, with the
 * two view factories, to the presenter factory. The presenter provider is cached, so every inject
 * call on one component instance gets the same presenter. The other two fields are read fresh from
 * AppComponent on each injection.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCreateAccountActivityComponent implements CreateAccountActivityComponent {
  // Each AppComponent-backed Provider field forwards to one AppComponent accessor, so the
  // presenter factory can take its inputs as Providers instead of resolved objects.
  private com_bratanix_android_nakedfit_application_AppComponent_application applicationProvider;

  // Kept so injectCreateAccountActivity can call AppComponent accessors directly; it is assigned
  // as the last step of initialize.
  private AppComponent appComponent;

  // Wrapped in DoubleCheck, so the first get() creates the presenter and every later call on this
  // component returns that same instance.
  private Provider<CreateAccountPresenter> createAccountPresenterProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_internetManager internetManagerProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_jwtManager jwtManagerProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_sessionRepository
      sessionRepositoryProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_sharedPreferencesManager
      sharedPreferencesManagerProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_taskManager taskManagerProvider;

  private com_bratanix_android_nakedfit_application_AppComponent_userRepository
      userRepositoryProvider;

  // Reads the create-account view from the CreateAccount.ViewModule given to the builder;
  // provideViewProvider does the same for the Base view module.
  private CreateAccount_ViewModule_ProvideViewFactory createAccountViewProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  // Only reachable through Builder.build, which has already checked that all three inputs are
  // non-null.
  private DaggerCreateAccountActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Every provider handed to the presenter factory must exist before the presenter provider is
  // built. The AppComponent providers only store the component here and read from it in get(), so
  // nothing is resolved until first use.
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_sessionRepository(
            builder.appComponent);
    this.internetManagerProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_internetManager(
            builder.appComponent);
    this.applicationProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_application(
            builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_taskManager(
            builder.appComponent);
    this.jwtManagerProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_jwtManager(
            builder.appComponent);
    this.createAccountViewProvider =
        CreateAccount_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_userRepository(
            builder.appComponent);
    this.sharedPreferencesManagerProvider =
        new com_bratanix_android_nakedfit_application_AppComponent_sharedPreferencesManager(
            builder.appComponent);
    // The presenter receives the base view and the create-account view as separate providers, plus
    // seven AppComponent-backed ones.
    this.createAccountPresenterProvider =
        DoubleCheck.provider(
            CreateAccountPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                createAccountViewProvider,
                userRepositoryProvider,
                sharedPreferencesManagerProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CreateAccountActivity createAccountActivity) {
    injectCreateAccountActivity(createAccountActivity);
  }

  // Sets the three BaseActivity fields in this order: the cached presenter first, then the
  // internet manager and session repository taken straight from AppComponent on every call. A null
  // from either accessor throws NullPointerException with the message shown, instead of leaving
  // the field null.
  private CreateAccountActivity injectCreateAccountActivity(
      CreateAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, createAccountPresenterProvider.get());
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

  // Each setter rejects null at once, and build rejects any input that was never set.
  public static final class Builder {
    private AppComponent appComponent;

    private Base.BaseViewModule baseViewModule;

    private CreateAccount.ViewModule viewModule;

    private Builder() {}

    /**
     * Checks run in the order base view module, view module, then AppComponent, so when several
     * are missing the exception names the first of these. Example: calling only appComponent(...)
     * and then build() fails on Base.BaseViewModule.
     */
    public CreateAccountActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            CreateAccount.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateAccountActivityComponent(this);
    }

    /**
     * Returns this so calls can be chained; passing null throws NullPointerException here rather
     * than at build time.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(CreateAccount.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each nested provider resolves its value from AppComponent on every get() without caching, and
  // throws NullPointerException if the accessor returns null.
  private static class com_bratanix_android_nakedfit_application_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_internetManager
      implements Provider<InternetManager> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_internetManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      return Preconditions.checkNotNull(
          appComponent.internetManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_jwtManager
      implements Provider<JWTManager> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_jwtManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(
          appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_sessionRepository
      implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_sessionRepository(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_sharedPreferencesManager
      implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_sharedPreferencesManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferencesManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_taskManager
      implements Provider<TaskManager> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_taskManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions.checkNotNull(
          appComponent.taskManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratanix_android_nakedfit_application_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    com_bratanix_android_nakedfit_application_AppComponent_userRepository(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
