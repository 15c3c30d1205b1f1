/*
 * Builds the dependency graph for the connect-to-scanner screen and fills that activity's fields.
 * A caller gets a Builder, supplies two view modules and an AppComponent, and build() checks all
 * three before the constructor runs initialize. initialize wraps each dependency in a provider,
 * most of them thin adapters that read from the shared AppComponent, and feeds them into one
 * presenter provider that caches its result. inject then writes that presenter and three services
 * from AppComponent into the activity, so it works only on a component that build() returned.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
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

/**
 * Each instance owns its own cached presenter, so two components built for two activities yield
 * two presenters, while services come from whatever AppComponent was supplied.
 */
public final class DaggerConnectToScannerActivityComponent implements ConnectToScannerActivityComponent {
  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ConnectToScanner_ViewModule_ProvideViewFactory provideViewProvider2;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private ScannerRepositoryProvider scannerRepositoryProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private UserRepositoryProvider userRepositoryProvider;

  /**
   * Wrapped by DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same object.
   */
  private Provider<ConnectToScannerPresenter> connectToScannerPresenterProvider;

  /**
   * Used only by inject, which reads the activity's services straight from it instead of through
   * the provider fields.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected any missing
   * module or AppComponent.
   */
  private DaggerConnectToScannerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider field must be assigned before the presenter provider is created, because create
   * receives the field values as they are at that moment, and a field not yet set would be passed
   * as null.
   */
  private void initialize(final Builder builder) {
    // These adapters keep only the AppComponent reference; nothing is fetched from it until one of
    // them is asked via get().
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Two separate view providers come from the two modules, the base one here and the
    // screen-specific one below, and each is a separate presenter argument.
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.provideViewProvider2 =
        ConnectToScanner_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    this.scannerRepositoryProvider = new ScannerRepositoryProvider(builder.appComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    // Arguments are positional, so this list must keep the parameter order of
    // ConnectToScannerPresenter_Factory.create; DoubleCheck then makes the result a single
    // presenter per component.
    this.connectToScannerPresenterProvider =
        DoubleCheck.provider(
            ConnectToScannerPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                provideViewProvider2,
                nakedBleSdkProvider,
                scannerRepositoryProvider,
                userRepositoryProvider));
    // Set last because only inject uses it; initialize itself reads builder.appComponent directly.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ConnectToScannerActivity activity) {
    injectConnectToScannerActivity(activity);
  }

  /**
   * Injects the presenter first, then the internet manager and session repository into the base
   * activity fields, then the scanner repository into this activity's own field. Calling inject
   * twice on one component hands over the same presenter again, while each service is requested
   * from AppComponent anew on every call.
   */
  private ConnectToScannerActivity injectConnectToScannerActivity(
      ConnectToScannerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, connectToScannerPresenterProvider.get());
    // A null from AppComponent throws NullPointerException with this message before the field is
    // set, leaving the activity with its presenter injected but the later fields unset.
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    ConnectToScannerActivity_MembersInjector.injectMScannerRepository(instance, Preconditions.checkNotNull(appComponent.scannerRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs; each setter rejects null at once, and build() rejects any
   * input never set, so a built component never holds a null module or AppComponent.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ConnectToScanner.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConnectToScannerActivityComponent build() {
      // Checks run in this order, so when several inputs are missing the exception names only the
      // first, for example BaseViewModule when none was set.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ConnectToScanner.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectToScannerActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ConnectToScanner.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.internetManager() on every get() with no caching of its own; whether the
   * same object comes back each time depends on AppComponent. The adapters below follow the same
   * pattern, each with its own accessor.
   */
  private static class InternetManagerProvider implements Provider<InternetManager> {
    private final AppComponent appComponent;

    InternetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      // A null result throws NullPointerException here instead of reaching the presenter factory.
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

  private static class NakedBleSdkProvider implements Provider<NakedBleSDK> {
    private final AppComponent appComponent;

    NakedBleSdkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedBleSDK get() {
      return Preconditions.checkNotNull(appComponent.nakedBleSdk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScannerRepositoryProvider implements Provider<ScannerRepository> {
    private final AppComponent appComponent;

    ScannerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScannerRepository get() {
      return Preconditions.checkNotNull(appComponent.scannerRepository(), "Cannot return null from a non-@Nullable component method");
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
