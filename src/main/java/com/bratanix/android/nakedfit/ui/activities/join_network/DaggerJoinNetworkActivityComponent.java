/*
 * Builds the object graph for the join-network screen. The Builder collects the base view module,
 * the join-network view module and the application component. initialize wraps each
 * application-level service in a small Provider that reads it from AppComponent, and those
 * providers feed one cached presenter factory. inject then writes the presenter, internet manager
 * and session repository into the activity through the base activity's member injector. Any
 * service that AppComponent returns as null fails with a NullPointerException when it is
 * requested, not when the component is built.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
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

public final class DaggerJoinNetworkActivityComponent implements JoinNetworkActivityComponent {
  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private JoinNetwork_ViewModule_ProvideViewFactory viewProvider;

  private ApplicationProvider applicationProvider;

  private InternetManagerProvider internetManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private TaskManagerProvider taskManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same instance.
   */
  private Provider<JoinNetworkPresenter> joinNetworkPresenterProvider;

  /**
   * Read only by injectJoinNetworkActivity, which takes the internet manager and session
   * repository straight from it instead of from the provider fields.
   */
  private AppComponent appComponent;

  /**
   * Only build calls this, and only after checking that all three Builder inputs are set, so
   * initialize can read them without null checks.
   */
  private DaggerJoinNetworkActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider only keeps the AppComponent reference; nothing is fetched from it until the
    // presenter is first requested.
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
    this.viewProvider =
        JoinNetwork_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider =
        new NakedBleSdkProvider(builder.appComponent);
    // The eight providers are passed by position, so their order must match the parameters of
    // JoinNetworkPresenter_Factory.create, and each one must already be assigned above this
    // statement.
    this.joinNetworkPresenterProvider =
        DoubleCheck.provider(
            JoinNetworkPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                viewProvider,
                nakedBleSdkProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(JoinNetworkActivity activity) {
    injectJoinNetworkActivity(activity);
  }

  /**
   * The presenter is injected first. The other two values are fetched from appComponent on each
   * call rather than through the provider fields, and a null from either throws
   * NullPointerException with the message shown.
   */
  private JoinNetworkActivity injectJoinNetworkActivity(JoinNetworkActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, joinNetworkPresenterProvider.get());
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

  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private JoinNetwork.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the three inputs in a fixed order and reports only the first one missing. For
     * example, with nothing set the message names Base.BaseViewModule, although all three are
     * absent.
     */
    public JoinNetworkActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(JoinNetwork.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinNetworkActivityComponent(this);
    }

    /**
     * Each setter throws NullPointerException on a null argument at once, so build's checks only
     * catch setters that were never called. A second call replaces the earlier value.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(JoinNetwork.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository from AppComponent on every get with no caching; the five providers
   * below follow the same pattern for their own service.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions
                  .checkNotNull(appComponent.sessionRepository(),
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
      return Preconditions
                  .checkNotNull(appComponent.internetManager(),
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
      return Preconditions
                  .checkNotNull(appComponent.application(),
                                "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskManagerProvider implements Provider<TaskManager> {
    private final AppComponent appComponent;

    TaskManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions
                  .checkNotNull(appComponent.taskManager(),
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
      return Preconditions
                  .checkNotNull(appComponent.jwtManager(),
                                "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NakedBleSdkProvider implements Provider<NakedBleSDK> {
    private final AppComponent appComponent;

    NakedBleSdkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedBleSDK get() {
      return Preconditions
                  .checkNotNull(appComponent.nakedBleSdk(),
                                "Cannot return null from a non-@Nullable component method");
    }
  }
}
