/*
 * Wires the rejoin-network activity's dependencies with Dagger. A Builder takes the base view
 * module, the RejoinNetwork view module and the AppComponent, and inject fills an activity's
 * fields. Eight providers feed the RejoinNetworkPresenter factory, including one for the BLE SDK,
 * and the presenter provider is memoized so that each component instance builds at most one
 * presenter. App-level services come from the AppComponent on every request, and a null answer
 * throws. Build with all three inputs, then call inject before the activity uses its presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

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

public final class DaggerRejoinNetworkActivityComponent implements RejoinNetworkActivityComponent {
  /**
   * Memoized: the first get creates the presenter, and later gets and later inject calls reuse it.
   */
  private Provider<RejoinNetworkPresenter> rejoinNetworkPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private RejoinNetwork_ViewModule_ProvideViewFactory viewProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  /**
   * Used only by injectRejoinNetworkActivity, to read the internet manager and session repository
   * directly.
   */
  private AppComponent appComponent;

  private DaggerRejoinNetworkActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each dependency provider before creating the presenter factory, since create is given
   * the fields' current values and would receive null if this order changed. The builder has
   * already checked that the inputs are non-null.
   */
  @SuppressWarnings("unchecked")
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

    this.viewProvider =
        RejoinNetwork_ViewModule_ProvideViewFactory.create(builder.viewModule);

    this.nakedBleSdkProvider =
        new NakedBleSdkProvider(builder.appComponent);

    // Positional argument list; keep it in step with the factory's create parameters when the
    // presenter's dependencies change. No presenter exists until the first get.
    this.rejoinNetworkPresenterProvider =
        DoubleCheck.provider(
            RejoinNetworkPresenter_Factory.create(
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
  public void inject(RejoinNetworkActivity rejoinNetworkActivity) {
    injectRejoinNetworkActivity(rejoinNetworkActivity);
  }

  /**
   * All three fields belong to the base activity and are set through its injector: the shared
   * presenter first, then the internet manager and session repository, fetched from appComponent
   * on each call. A null from appComponent throws NullPointerException and stops before the
   * remaining fields are set.
   */
  private RejoinNetworkActivity injectRejoinNetworkActivity(
      RejoinNetworkActivity rejoinNetworkActivity) {
    BaseActivity_MembersInjector.injectMPresenter(
        rejoinNetworkActivity, rejoinNetworkPresenterProvider.get());

    BaseActivity_MembersInjector.injectMInternetManager(
        rejoinNetworkActivity,
        Preconditions.checkNotNull(
            appComponent.internetManager(),
            "Cannot return null from a non-@Nullable component method"));

    BaseActivity_MembersInjector.injectMSessionRepository(
        rejoinNetworkActivity,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));

    return rejoinNetworkActivity;
  }

  /**
   * Delegates to AppComponent without caching, so a null shows up when get is called, not when the
   * component is built.
   */
  private static final class SessionRepositoryProvider
      implements Provider<SessionRepository> {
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

  private static final class InternetManagerProvider implements Provider<InternetManager> {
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

  private static final class ApplicationProvider implements Provider<Application> {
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

  private static final class TaskManagerProvider implements Provider<TaskManager> {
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

  private static final class JwtManagerProvider implements Provider<JWTManager> {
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
   * Exposes the AppComponent's BLE SDK to the presenter factory; like the other nested providers,
   * it asks appComponent again on every get and throws on null.
   */
  private static final class NakedBleSdkProvider implements Provider<NakedBleSDK> {
    private final AppComponent appComponent;

    NakedBleSdkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedBleSDK get() {
      return Preconditions.checkNotNull(
          appComponent.nakedBleSdk(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null immediately. Build throws an IllegalStateException naming the first
   * unset input, checking the base view module, then the view module, then AppComponent.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private RejoinNetwork.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call yields an independent component, and so a separate presenter, from the same
     * inputs.
     */
    public RejoinNetworkActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            RejoinNetwork.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRejoinNetworkActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(RejoinNetwork.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
