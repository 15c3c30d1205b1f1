/*
 * Builds the dependency graph for the post-account-creation screen and fills that activity's
 * fields. Builder.build() requires two view modules and an AppComponent, and the constructor then
 * runs initialize, which wraps each service the presenter needs in a small provider reading from
 * AppComponent and combines them into a presenter provider that caches its result. inject writes
 * the presenter, the internet manager and the session repository into the activity, all three
 * through BaseActivity_MembersInjector, so it must only be called on a component that build()
 * returned.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance caches its own presenter, so a new component per activity means a new presenter,
 * while services come from whatever AppComponent the builder received.
 */
public final class DaggerPostCreateAccountActivityComponent implements PostCreateAccountActivityComponent {
  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private PostCreateAccount_ViewModule_ProvideViewFactory provideViewProvider2;

  private UserRepositoryProvider userRepositoryProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private NakedNotificationManagerProvider nakedNotificationManagerProvider;

  /**
   * DoubleCheck makes this one presenter per component: the first get() runs the factory and later
   * calls return that same object.
   */
  private Provider<PostCreateAccountPresenter> postCreateAccountPresenterProvider;

  /**
   * Read only by inject, which takes the activity's services straight from AppComponent rather
   * than through the provider fields.
   */
  private AppComponent appComponent;

  /**
   * Private, so construction goes only through Builder.build(), which has already verified all
   * three inputs are present.
   */
  private DaggerPostCreateAccountActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All provider fields must be assigned before the presenter provider is created, since create
   * receives their values at that moment and a field still unset would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The base view and the screen view come from two different modules and reach the presenter as
    // two separate arguments.
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.provideViewProvider2 =
        PostCreateAccount_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    // The shared-preferences and notification providers serve only the presenter; inject sets
    // neither of them on the activity.
    this.sharedPreferencesManagerProvider =
        new SharedPreferencesManagerProvider(builder.appComponent);
    this.nakedNotificationManagerProvider =
        new NakedNotificationManagerProvider(builder.appComponent);
    // Arguments are positional, so this list must follow the parameter order of
    // PostCreateAccountPresenter_Factory.create; no AppComponent accessor runs until the presenter
    // is first requested.
    this.postCreateAccountPresenterProvider =
        DoubleCheck.provider(
            PostCreateAccountPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                provideViewProvider2,
                userRepositoryProvider,
                sharedPreferencesManagerProvider,
                nakedNotificationManagerProvider));
    // Assigned last because only inject needs it; the providers above already captured
    // builder.appComponent.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PostCreateAccountActivity activity) {
    injectPostCreateAccountActivity(activity);
  }

  /**
   * Sets the presenter first, then the internet manager and session repository. Injecting twice
   * with one component reuses the same presenter, while both services are fetched from
   * AppComponent again each time.
   */
  private PostCreateAccountActivity injectPostCreateAccountActivity(
      PostCreateAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, postCreateAccountPresenterProvider.get());
    // If AppComponent returns null, NullPointerException carries this message and the activity
    // keeps its presenter but not the remaining fields.
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the three required inputs; each setter rejects null immediately, and build() rejects any
   * input that was never set, so a built component has no null module or AppComponent.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private PostCreateAccount.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public PostCreateAccountActivityComponent build() {
      // Checks run in this order, so with several inputs missing the exception names only the
      // first, BaseViewModule when nothing was set.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(PostCreateAccount.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostCreateAccountActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(PostCreateAccount.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class InternetManagerProvider implements Provider<InternetManager> {
    private final AppComponent appComponent;

    InternetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      return Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskManagerProvider implements Provider<TaskManager> {
    private final AppComponent appComponent;

    TaskManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions.checkNotNull(appComponent.taskManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JwtManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JwtManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.sharedPreferencesManager() on each get() without caching; the same per-call
   * pattern holds for every adapter in this class.
   */
  private static class SharedPreferencesManagerProvider implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    SharedPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      // A null result fails here with NullPointerException rather than being passed into the
      // presenter.
      return Preconditions.checkNotNull(appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NakedNotificationManagerProvider implements Provider<NakedNotificationManager> {
    private final AppComponent appComponent;

    NakedNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedNotificationManager get() {
      return Preconditions.checkNotNull(appComponent.nakedNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
