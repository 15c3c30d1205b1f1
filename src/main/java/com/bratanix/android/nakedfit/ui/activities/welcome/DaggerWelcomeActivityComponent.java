/*
 * Builds the dependency graph for the welcome screen and writes the results into a
 * WelcomeActivity. Builder collects the app-wide AppComponent and two view modules, and it refuses
 * to build while any of them is unset. initialize wraps each AppComponent accessor in a small
 * Provider that calls it again on every get() and rejects null. Those providers feed one
 * WelcomePresenter factory, which DoubleCheck wraps so the component hands out a single presenter.
 * inject then stores that presenter, plus the internet manager and session repository read
 * straight from AppComponent, into the activity's base-class fields.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelcomeActivityComponent implements WelcomeActivityComponent {
  /**
   * Kept only for injectWelcomeActivity, which reads internetManager() and sessionRepository()
   * directly instead of going through the matching providers.
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private Welcome_ViewModule_ProvideViewFactory welcomeViewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private FacebookAuthManagerProvider facebookAuthManagerProvider;

  private GoogleAuthManagerProvider googleAuthManagerProvider;

  private SocialMediaManagerProvider socialMediaManagerProvider;

  private UserPoolManagerProvider userPoolManagerProvider;

  private NakedNotificationManagerProvider nakedNotificationManagerProvider;

  /**
   * Declared as a plain Provider because DoubleCheck.provider returns its own wrapper rather than
   * the factory type; every get() on this component yields the same presenter.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Private, so Builder.build is the only way in, and it has already checked that all three inputs
   * are set.
   */
  private DaggerWelcomeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // None of these providers touches AppComponent yet; each stores the reference and calls the
    // accessor only when get() runs, which happens when the presenter is first built.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);

    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Two separate view providers exist: this one comes from Base.BaseViewModule and
    // welcomeViewProvider from Welcome.ViewModule, and the presenter factory receives both.
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);

    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);

    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);

    this.welcomeViewProvider = Welcome_ViewModule_ProvideViewFactory.create(builder.viewModule);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

    this.sharedPreferencesManagerProvider =
        new SharedPreferencesManagerProvider(builder.appComponent);

    this.facebookAuthManagerProvider = new FacebookAuthManagerProvider(builder.appComponent);

    this.googleAuthManagerProvider = new GoogleAuthManagerProvider(builder.appComponent);

    this.socialMediaManagerProvider = new SocialMediaManagerProvider(builder.appComponent);

    this.userPoolManagerProvider = new UserPoolManagerProvider(builder.appComponent);

    this.nakedNotificationManagerProvider =
        new NakedNotificationManagerProvider(builder.appComponent);

    // DoubleCheck.provider caches the result, so WelcomePresenter_Factory runs on the first get()
    // only and all fourteen inputs are resolved at that moment; later get() calls return the
    // cached instance.
    this.welcomePresenterProvider =
        DoubleCheck.provider(
            WelcomePresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                welcomeViewProvider,
                userRepositoryProvider,
                sharedPreferencesManagerProvider,
                facebookAuthManagerProvider,
                googleAuthManagerProvider,
                socialMediaManagerProvider,
                userPoolManagerProvider,
                nakedNotificationManagerProvider));
    // Assigned after the providers, which is harmless because nothing reads this field until
    // inject is called on a fully built component.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  /**
   * The presenter comes from the cached provider, while the two managers are fetched again from
   * AppComponent. A null from either accessor makes Preconditions.checkNotNull throw a
   * NullPointerException carrying the message shown, and that happens before the remaining fields
   * are set.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, welcomePresenterProvider.get());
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
   * Each setter rejects null as soon as it is called. build then checks baseViewModule, then
   * viewModule, then appComponent, so the exception names the first input in that order that was
   * never set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Base.BaseViewModule baseViewModule;

    private Welcome.ViewModule viewModule;

    private Builder() {}

    public WelcomeActivityComponent build() {
      // The message uses the canonical name, for example
      // "com.bratanix.android.nakedfit.ui.activities.base.Base.BaseViewModule must be set".
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            Welcome.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeActivityComponent(this);
    }

    /**
     * The setters return the builder for chaining; calling one twice keeps the later value.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(Welcome.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.sessionRepository() to a Provider. Whether repeated get() calls return the
   * same object is up to AppComponent, not to this class.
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
   * Same adapter shape as SessionRepositoryProvider, here for the internet manager that the
   * presenter factory receives.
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
   * Supplies the Application from AppComponent; like the other adapters it fails with a
   * NullPointerException rather than pass null on to the presenter.
   */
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

  /**
   * Adapter for AppComponent.jwtManager(); the class name spells Jwt while the type is JWTManager.
   */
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

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The implements clause wraps onto the next line only because the name is long; the behaviour
   * matches the other adapters.
   */
  private static class SharedPreferencesManagerProvider
      implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    SharedPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferencesManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FacebookAuthManagerProvider implements Provider<FacebookAuthManager> {
    private final AppComponent appComponent;

    FacebookAuthManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookAuthManager get() {
      return Preconditions.checkNotNull(
          appComponent.facebookAuthManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoogleAuthManagerProvider implements Provider<GoogleAuthManager> {
    private final AppComponent appComponent;

    GoogleAuthManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoogleAuthManager get() {
      return Preconditions.checkNotNull(
          appComponent.googleAuthManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SocialMediaManagerProvider implements Provider<SocialMediaManager> {
    private final AppComponent appComponent;

    SocialMediaManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialMediaManager get() {
      return Preconditions.checkNotNull(
          appComponent.socialMediaManager(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.userPoolManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the last of the fourteen presenter inputs passed to WelcomePresenter_Factory.create.
   */
  private static class NakedNotificationManagerProvider
      implements Provider<NakedNotificationManager> {
    private final AppComponent appComponent;

    NakedNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedNotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.nakedNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
