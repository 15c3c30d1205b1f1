/*
 * Builds the dependency graph for ScanInitiationActivity. Builder collects two modules and the app
 * component and refuses to build unless all three are set. initialize wires eleven providers into
 * a ScanInitiationPresenter factory wrapped in DoubleCheck, and inject writes that presenter plus
 * three app-level objects into the activity. Most dependencies come from AppComponent through
 * small nested Provider classes that null-check each result. Because the presenter provider is
 * memoized, every inject on one component instance receives the same presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanInitiationActivityComponent implements ScanInitiationActivityComponent {
  /**
   * Kept for the direct lookups in injectScanInitiationActivity; the nested providers hold their
   * own reference, taken from the builder.
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ScanInitiation_ViewModule_ProvideViewFactory viewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private InteractionManagerProvider interactionManagerProvider;

  /**
   * Memoized by DoubleCheck, so at most one presenter exists per component instance.
   */
  private Provider<ScanInitiationPresenter> scanInitiationPresenterProvider;

  /**
   * Private; only Builder.build reaches this, and only after all three required inputs have been
   * checked.
   */
  private DaggerScanInitiationActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The nested providers only keep the app component reference and call it on each get, so
    // nothing is fetched from AppComponent while initializing; lookups happen when the presenter
    // is first built.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.baseViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.viewProvider = ScanInitiation_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    this.sharedPreferencesManagerProvider = new SharedPreferencesManagerProvider(builder.appComponent);
    this.interactionManagerProvider = new InteractionManagerProvider(builder.appComponent);
    // The first get builds the presenter by pulling from all eleven providers, and later gets
    // return that instance. The argument order must match ScanInitiationPresenter_Factory.create's
    // parameter order, because several would still compile if two of them were swapped.
    this.scanInitiationPresenterProvider = DoubleCheck.provider(ScanInitiationPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, baseViewProvider, taskManagerProvider, jwtManagerProvider, viewProvider, userRepositoryProvider, nakedBleSdkProvider, sharedPreferencesManagerProvider, interactionManagerProvider));
    // Assigned last because only inject reads this field; nothing in initialize depends on it.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScanInitiationActivity activity) {
    injectScanInitiationActivity(activity);
  }

  /**
   * The presenter goes first, and its first get() is what constructs it. The other three values
   * are read straight from appComponent rather than through the providers, each null-checked. A
   * null result throws NullPointerException and leaves the fields already assigned in place. The
   * same activity instance is returned.
   */
  private ScanInitiationActivity injectScanInitiationActivity(ScanInitiationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, scanInitiationPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    ScanInitiationActivity_MembersInjector.injectMSettingsManager(instance, Preconditions.checkNotNull(appComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Forwards one AppComponent accessor on each get with no caching and turns a null result into a
   * NullPointerException. The nested provider classes below follow the same pattern, each for a
   * different accessor.
   */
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

  private static class SharedPreferencesManagerProvider implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    SharedPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      return Preconditions.checkNotNull(appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InteractionManagerProvider implements Provider<InteractionManager> {
    private final AppComponent appComponent;

    InteractionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InteractionManager get() {
      return Preconditions.checkNotNull(appComponent.interactionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once. build then reports a missing input with
   * IllegalStateException naming its class, checking baseViewModule, then viewModule, then
   * appComponent.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScanInitiation.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: if only appComponent was set, the exception names Base.BaseViewModule, because that
     * check runs first and stops the build.
     */
    public ScanInitiationActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScanInitiation.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanInitiationActivityComponent(this);
    }

    /**
     * Setters return the builder for chaining; calling one twice keeps only the last value.
     */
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
}
