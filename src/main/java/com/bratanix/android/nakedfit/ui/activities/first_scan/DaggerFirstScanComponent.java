/*
 * Builds the objects a FirstScanActivity needs and injects them into its fields. The Builder takes
 * the two view modules and an AppComponent, and build() refuses to go on if any of them is unset.
 * The constructor then wires every provider once in initialize. Each nested provider forwards
 * get() to one AppComponent accessor and throws NullPointerException when that accessor returns
 * null. The presenter provider is memoized by DoubleCheck, so each inject call on one component
 * instance gets the same ScanInitiationPresenter, while the other three injected values are
 * fetched fresh from the AppComponent on every call.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiationPresenter;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiationPresenter_Factory;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation_ViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirstScanComponent implements FirstScanComponent {
  private ApplicationProvider applicationProvider;

  private InternetManagerProvider internetManagerProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  /**
   * Kept for injectFirstScanActivity, which reads the internet manager, session repository and
   * settings manager straight from the AppComponent rather than through the provider fields.
   */
  private AppComponent appComponent;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ScanInitiation_ViewModule_ProvideViewFactory scanInitiationViewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private InteractionManagerProvider interactionManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the presenter is built on the first get() and that same instance is
   * returned afterwards, including across threads.
   */
  private Provider<ScanInitiationPresenter> scanInitiationPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that all three
   * inputs are present.
   */
  private DaggerFirstScanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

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
    this.scanInitiationViewProvider =
        ScanInitiation_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);
    this.nakedBleSdkProvider =
        new NakedBleSdkProvider(builder.appComponent);
    this.sharedPreferencesManagerProvider =
        new SharedPreferencesManagerProvider(builder.appComponent);
    this.interactionManagerProvider =
        new InteractionManagerProvider(builder.appComponent);
    // The factory receives providers rather than values, so under DoubleCheck every dependency
    // lookup waits until the first get(). The eleven arguments are positional and follow the
    // parameter order of ScanInitiationPresenter_Factory.create.
    this.scanInitiationPresenterProvider =
        DoubleCheck.provider(
            ScanInitiationPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                scanInitiationViewProvider,
                userRepositoryProvider,
                nakedBleSdkProvider,
                sharedPreferencesManagerProvider,
                interactionManagerProvider));
    // Assigned last but still inside the constructor, so it is set before any inject call can read
    // it.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FirstScanActivity firstScanActivity) {
    injectFirstScanActivity(firstScanActivity);
  }

  /**
   * Returns the same activity it was given, after setting the presenter and then the three manager
   * and repository fields. Each AppComponent value is null-checked, so a null accessor makes
   * injection fail with NullPointerException instead of leaving a field empty.
   */
  private FirstScanActivity injectFirstScanActivity(FirstScanActivity instance) {
    // Comes from the memoized provider, so injecting a second activity with the same component
    // shares one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, scanInitiationPresenterProvider.get());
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
    // This is the only field set through FirstScanActivity's own injector; the other three go
    // through BaseActivity_MembersInjector.
    FirstScanActivity_MembersInjector.injectMSettingsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.settingsManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once, build() rejects any
   * input never set, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScanInitiation.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public FirstScanComponent build() {
      // The message uses the canonical name, so a missing base module reads
      // "com.bratanix.android.nakedfit.ui.activities.base.Base.BaseViewModule must be set". The
      // checks run in a fixed order, so only the first missing input is reported.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScanInitiation.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads what it needs from the builder during construction, so changing or
      // reusing the builder afterwards does not touch a component that is already built.
      return new DaggerFirstScanComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ScanInitiation.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Same shape as the other nested providers below: it holds the AppComponent and asks it again on
   * every get(), with no caching of its own.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from application() becomes a NullPointerException with this message rather than a
      // null Application reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.interactionManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class NakedBleSdkProvider implements Provider<NakedBleSDK> {
    private final AppComponent appComponent;

    NakedBleSdkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedBleSDK get() {
      return Preconditions.checkNotNull(
          appComponent.nakedBleSdk(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // Only the presenter factory holds this provider, so a user repository is requested only
      // when that factory builds a presenter.
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
