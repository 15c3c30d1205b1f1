/*
 * Builds the object graph for ScannerStatusActivity. A Builder collects two view modules and the
 * application-wide AppComponent, initialize wires one Provider per presenter dependency, and
 * inject fills the activity's fields. Most dependencies are fetched from AppComponent on every get
 * and checked for null. The presenter is wrapped in DoubleCheck, so one component instance hands
 * out a single presenter. Callers must set all three Builder inputs before build, then call inject
 * once the activity exists.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerScannerStatusActivityComponent implements ScannerStatusActivityComponent {
  // Holds the only cached binding: DoubleCheck creates the presenter on the first get and returns
  // that same object afterwards, so repeated inject calls on this component share one presenter.
  private Provider<ScannerStatusPresenter> scannerStatusPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ScannerStatus_ViewModule_ProvideViewFactory scannerStatusViewProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private InteractionManagerProvider interactionManagerProvider;

  private UserRepositoryProvider userRepositoryProvider;

  // Kept only for injectScannerStatusActivity, which reads managers and repositories straight from
  // it instead of going through the provider fields.
  private AppComponent appComponent;

  // Private so instances come only from Builder.build, which has already verified that no input is
  // null.
  private DaggerScannerStatusActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each adapter is built from builder.appComponent rather than from the field, which is assigned
  // last, so the field still being null during this method does not matter. Adapters defer their
  // AppComponent calls until get, so nothing from the application graph is resolved here.
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.scannerStatusViewProvider =
        ScannerStatus_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    this.interactionManagerProvider = new InteractionManagerProvider(builder.appComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    // The ten providers must be passed in the order the factory's create method declares them; the
    // presenter itself is built lazily on the first get, not here.
    this.scannerStatusPresenterProvider =
        DoubleCheck.provider(
            ScannerStatusPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                scannerStatusViewProvider,
                nakedBleSdkProvider,
                interactionManagerProvider,
                userRepositoryProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScannerStatusActivity activity) {
    injectScannerStatusActivity(activity);
  }

  // Fields are set in a fixed sequence: the presenter first, then the base-activity internet
  // manager and session repository, then the two scanner-specific members. A null from any
  // AppComponent method stops injection with a NullPointerException carrying the shown message,
  // leaving the earlier fields already set.
  private ScannerStatusActivity injectScannerStatusActivity(ScannerStatusActivity instance) {
    // The first call creates the presenter through its factory; later calls return the cached one.
    BaseActivity_MembersInjector.injectMPresenter(instance, scannerStatusPresenterProvider.get());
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
    // The scanner repository and options manager are read only here, so they have no provider
    // fields and are never handed to the presenter.
    ScannerStatusActivity_MembersInjector.injectMScannerRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.scannerRepository(),
            "Cannot return null from a non-@Nullable component method"));
    ScannerStatusActivity_MembersInjector.injectMScannerOptionsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.scannerOptionsManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the three inputs; the setters return this, so calls can be chained in any order
  // before build.
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScannerStatus.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so when several inputs are missing the exception names the
     * base view module first, then the view module, then AppComponent.
     */
    public ScannerStatusActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScannerStatus.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerStatusActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      // Rejects null immediately with a NullPointerException, so build only ever sees null for a
      // setter that was never called.
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ScannerStatus.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each adapter class below follows the same pattern. It keeps the AppComponent and calls the
  // matching getter on every get, without caching, so the presenter factory sees whatever instance
  // AppComponent returns at that moment. A null result becomes a NullPointerException.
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

  // The Application handed to the presenter comes from AppComponent.application(), not from the
  // activity being injected.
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

  private static class NakedBleSdkProvider implements Provider<NakedBleSDK> {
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

  private static class InteractionManagerProvider implements Provider<InteractionManager> {
    private final AppComponent appComponent;

    InteractionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InteractionManager get() {
      return Preconditions.checkNotNull(
          appComponent.interactionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // This is the last adapter consumed by the presenter factory; like the others, it re-queries
  // AppComponent each time it is asked.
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
