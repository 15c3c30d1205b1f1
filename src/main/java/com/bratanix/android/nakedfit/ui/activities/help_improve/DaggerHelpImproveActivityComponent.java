/*
 * Builds the object graph for HelpImproveActivity. The Builder collects an AppComponent and two
 * modules, and the constructor wires providers from them. inject then fills the activity's
 * presenter, internet manager and session repository. Six of the providers are small wrappers that
 * ask the AppComponent on every get and reject null; the view and base view come from the two
 * modules. The presenter provider is wrapped in DoubleCheck, so every inject through one component
 * instance receives the same presenter. build needs all three parts set before inject can run.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpImproveActivityComponent implements HelpImproveActivityComponent {
  /**
   * Kept because inject reads the internet manager and session repository from it directly, not
   * through the wrapper providers.
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private HelpImprove_ViewModule_ProvideViewFactory viewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  /**
   * Holds the cached presenter, which is created on the first get.
   */
  private Provider<HelpImprovePresenter> helpImprovePresenterProvider;

  private DaggerHelpImproveActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is created last because it takes the eight providers built above.
   * appComponent is assigned at the end, which is safe because only inject reads it and inject
   * cannot run before the constructor returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.viewProvider = HelpImprove_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first value it produces. The presenter is therefore built
    // lazily on the first inject and reused by later injects through this component, matching the
    // presenter's activity scope.
    this.helpImprovePresenterProvider =
        DoubleCheck.provider(
            HelpImprovePresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                viewProvider,
                userRepositoryProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HelpImproveActivity arg0) {
    injectHelpImproveActivity(arg0);
  }

  /**
   * The presenter comes from the cached provider. The other two values are fetched from the
   * AppComponent on each call with the same null check the wrappers apply. The same instance is
   * returned.
   */
  private HelpImproveActivity injectHelpImproveActivity(HelpImproveActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, helpImprovePresenterProvider.get());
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
   * Each setter rejects null at once through checkNotNull. build then rejects any part that was
   * never set, so an unfinished builder fails before any provider is wired.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private AppComponent appComponent;

    private HelpImprove.ViewModule viewModule;

    private Builder() {}

    /**
     * The checks run in a fixed order. For example, if only appComponent was set, the exception
     * names Base.BaseViewModule because that check comes first.
     */
    public HelpImproveActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(HelpImprove.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpImproveActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(HelpImprove.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the wrapper classes below each hold the AppComponent and forward get to one of its
   * accessors. A null result throws with the message, and nothing is cached, so each value lives
   * as long as the AppComponent's own binding.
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
          appComponent.internetManager(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.taskManager(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.jwtManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The user repository reaches only the presenter; inject never sets it on the activity.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
