/*
 * Assembles the objects that a BodyModelActivity needs and hands them to it. A caller sets two
 * view modules and an AppComponent on the Builder, and build() checks all three before the
 * constructor wires the providers in initialize. Most providers are thin adapters that ask the
 * AppComponent for a dependency on every get(). The presenter provider combines thirteen of them
 * and is memoized, so one component instance yields one presenter. inject() may only be called
 * after build() has returned, and it fills the activity's presenter and four other fields.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBodyModelActivityComponent implements BodyModelActivityComponent {
  /**
   * Supplies the Application to the presenter factory; like the other adapter fields it is
   * assigned once in initialize and never reassigned.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Kept only for injectBodyModelActivity, which reads four services from it directly instead of
   * through provider fields.
   */
  private AppComponent appComponent;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private JwtManagerProvider jwtManagerProvider;

  private TaskManagerProvider taskManagerProvider;

  private BodyModel_ViewModule_ProvideViewFactory bodyModelViewProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private FileManagerProvider fileManagerProvider;

  private DateUtilsThreetenProvider dateUtilsThreetenProvider;

  private GraphManagerProvider graphManagerProvider;

  private UserPoolManagerProvider userPoolManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<BodyModelPresenter> bodyModelPresenterProvider;

  private InternetManagerProvider internetManagerProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected any unset input, so
   * initialize can read the builder fields without null checks.
   */
  private DaggerBodyModelActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider handed to the presenter factory must exist before the create call below, which
   * is why the presenter is wired last. The adapters capture builder.appComponent rather than
   * this.appComponent, so assigning the field at the end does not affect them.
   */
  private void initialize(final Builder builder) {

    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);

    this.internetManagerProvider =
        new InternetManagerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // View provider built from the base module; the presenter receives both this one and the
    // BodyModel-specific one below.
    this.provideViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);

    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);

    this.jwtManagerProvider =
        new JwtManagerProvider(builder.appComponent);

    this.bodyModelViewProvider =
        BodyModel_ViewModule_ProvideViewFactory.create(builder.viewModule);

    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);

    this.sharedPreferencesManagerProvider =
        new SharedPreferencesManagerProvider(builder.appComponent);

    this.fileManagerProvider =
        new FileManagerProvider(builder.appComponent);

    this.dateUtilsThreetenProvider =
        new DateUtilsThreetenProvider(builder.appComponent);

    this.graphManagerProvider =
        new GraphManagerProvider(builder.appComponent);

    this.userPoolManagerProvider =
        new UserPoolManagerProvider(builder.appComponent);

    // The arguments are passed by position, so their order must match the parameter order of
    // BodyModelPresenter_Factory.create; two providers of the same type swapped here would still
    // compile. No dependency is fetched yet, because each one is requested only when the presenter
    // is first created.
    this.bodyModelPresenterProvider =
        DoubleCheck.provider(
            BodyModelPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                bodyModelViewProvider,
                userRepositoryProvider,
                sharedPreferencesManagerProvider,
                fileManagerProvider,
                dateUtilsThreetenProvider,
                graphManagerProvider,
                userPoolManagerProvider));

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BodyModelActivity bodyModelActivity) {
    injectBodyModelActivity(bodyModelActivity);
  }

  /**
   * The presenter comes from the memoized provider, while the internet manager, session
   * repository, settings manager and notification manager are read from the AppComponent on each
   * call. The settings and notification managers have no provider field because only this method
   * uses them. A null from any AppComponent method makes checkNotNull throw a NullPointerException
   * carrying the message below.
   */
  private BodyModelActivity injectBodyModelActivity(
      BodyModelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bodyModelPresenterProvider.get());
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
    BodyModelActivity_MembersInjector.injectMSettingsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.settingsManager(),
            "Cannot return null from a non-@Nullable component method"));
    BodyModelActivity_MembersInjector.injectMNakedNotificationManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.nakedNotificationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The returned instance is ignored by inject; it is the same object that was passed in.
    return instance;
  }

  /**
   * Each field stays null until its setter runs. Setters reject null at once with a
   * NullPointerException, while build() rejects anything still unset.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private BodyModel.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order. For example, builder().appComponent(c).build() fails with
     * an IllegalStateException naming Base.BaseViewModule, even though ViewModule is missing too.
     */
    public BodyModelActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(BodyModel.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBodyModelActivityComponent(this);
    }

    /**
     * Returns the builder for chaining; calling a setter again replaces the earlier value.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(BodyModel.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository from the AppComponent on every get() and keeps no copy of its own. Any
   * sharing of instances is decided by the AppComponent.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      // Turns a null from the AppComponent into a NullPointerException at this point, rather than
      // letting the null reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the presenter's internet manager. The activity's own internet manager field is filled
   * in injectBodyModelActivity by a direct AppComponent call.
   */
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

  /**
   * Gives the presenter the Application object exposed by the AppComponent, checked for null on
   * each request.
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

  /**
   * Same pattern for the task manager: a fresh AppComponent lookup on each get().
   */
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
   * Adapts the AppComponent's jwtManager() method to the Provider<JWTManager> type that the
   * presenter factory expects.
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

  /**
   * Used only by the presenter factory; the activity does not receive a user repository directly.
   */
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
   * Forwards to sharedPreferencesManager(), with the same null check as the other adapters.
   */
  private static class SharedPreferencesManagerProvider implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    SharedPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to fileManager() on each request; the presenter factory is its only consumer.
   */
  private static class FileManagerProvider implements Provider<FileManager> {
    private final AppComponent appComponent;

    FileManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileManager get() {
      return Preconditions.checkNotNull(
          appComponent.fileManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the date utility object from the AppComponent, so the presenter uses whatever
   * instance the AppComponent exposes.
   */
  private static class DateUtilsThreetenProvider implements Provider<DateUtilsThreeten> {
    private final AppComponent appComponent;

    DateUtilsThreetenProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DateUtilsThreeten get() {
      return Preconditions.checkNotNull(
          appComponent.dateUtilsThreeten(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to graphManager(); like every adapter here, it is created once in initialize and
   * holds only the AppComponent reference.
   */
  private static class GraphManagerProvider implements Provider<GraphManager> {
    private final AppComponent appComponent;

    GraphManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GraphManager get() {
      return Preconditions.checkNotNull(
          appComponent.graphManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last of the thirteen presenter inputs, passed to the factory after the graph manager
   * provider.
   */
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
}
