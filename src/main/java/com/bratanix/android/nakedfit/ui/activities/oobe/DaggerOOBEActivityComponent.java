/*
 * Builds the object graph for OOBEActivity from two view modules and an AppComponent. Builder
 * collects the three inputs, and build refuses to proceed unless all are set. initialize then
 * wires one Provider per presenter dependency; most are thin adapters that forward to an
 * AppComponent accessor with a null check. The presenter provider is wrapped in DoubleCheck, so
 * one OOBEPresenter is created per component instance and reused across inject calls. inject fills
 * the activity's presenter, internet manager, session repository and settings manager fields,
 * reading the last three straight from appComponent on each call.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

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

public final class DaggerOOBEActivityComponent implements OOBEActivityComponent {
  /**
   * Kept for injectOOBEActivity, which reads internetManager, sessionRepository and
   * settingsManager directly rather than through the adapter providers.
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * provideViewProvider yields the base module's view and provideViewProvider2 the OOBE module's
   * view; the presenter factory receives both.
   */
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private OOBE_ViewModule_ProvideViewFactory provideViewProvider2;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private InteractionManagerProvider interactionManagerProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  /**
   * Memoized by DoubleCheck: the first get builds the presenter, and later gets return that same
   * object for this component's lifetime.
   */
  private Provider<OOBEPresenter> oOBEPresenterProvider;

  /**
   * Private; instances come only from Builder.build, which has already checked that every input is
   * non-null.
   */
  private DaggerOOBEActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters capture builder.appComponent now but call its accessors only when get is
    // invoked, so initialize fetches nothing from AppComponent.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.provideViewProvider2 = OOBE_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    this.interactionManagerProvider = new InteractionManagerProvider(builder.appComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.sharedPreferencesManagerProvider = new SharedPreferencesManagerProvider(builder.appComponent);
    // Argument order must line up with the parameters of OOBEPresenter_Factory.create. Wrapping in
    // DoubleCheck means only the first get runs the factory, and every later get returns that
    // presenter.
    this.oOBEPresenterProvider = DoubleCheck.provider(OOBEPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, provideViewProvider, taskManagerProvider, jwtManagerProvider, provideViewProvider2, nakedBleSdkProvider, interactionManagerProvider, userRepositoryProvider, sharedPreferencesManagerProvider));
    // Assigned last; only injectOOBEActivity reads it, and that can run only after the constructor
    // has returned.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OOBEActivity activity) {
    // Returns nothing; the activity passed in is modified in place.
    injectOOBEActivity(activity);
  }

  private OOBEActivity injectOOBEActivity(OOBEActivity instance) {
    // The presenter comes from the scoped provider, so successive activity instances injected by
    // one component share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, oOBEPresenterProvider.get());
    // These three fields bypass the adapter providers and call appComponent directly, still
    // rejecting null. A null here throws NullPointerException and leaves the fields injected
    // before it already set.
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    // OOBEActivity's own field; the three above are set through the base activity's injector.
    OOBEActivity_MembersInjector.injectMSettingsManager(instance, Preconditions.checkNotNull(appComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once with NullPointerException
   * and returns this for chaining; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private OOBE.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public OOBEActivityComponent build() {
      // The checks run in a fixed order, so with several inputs missing the message names the
      // first: base view module, then OOBE view module, then AppComponent.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(OOBE.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOOBEActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(OOBE.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider below has the same shape. It holds the AppComponent and, on every get,
   * calls one accessor and throws NullPointerException if that accessor returns null. Nothing is
   * cached, so each get sees whatever AppComponent returns at that moment.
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
}
