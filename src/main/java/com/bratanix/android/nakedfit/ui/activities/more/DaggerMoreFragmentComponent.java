/*
 * Assembles the objects a MoreFragment needs. The Builder collects two view modules and an
 * AppComponent, initialize turns them into providers, and inject writes the results into a
 * fragment. Each AppComponent-backed provider calls the matching AppComponent accessor on every
 * get and rejects a null result. The presenter is different: it is created once, through
 * DoubleCheck, and then reused for every inject call on the same component instance. Fields are
 * assigned only in initialize, so a component has to come from Builder.build before inject can
 * run.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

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
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreFragmentComponent implements MoreFragmentComponent {
  /**
   * Kept so that injectMoreFragment can call AppComponent accessors directly; each provider
   * wrapper below holds its own reference to the same AppComponent.
   */
  private AppComponent appComponent;

  /**
   * Supplies the view held by Base.BaseViewModule; MorePresenter receives it in addition to the
   * More-specific view from moreViewProvider.
   */
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private More_ViewModule_ProvideViewFactory moreViewProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private ScannerRepositoryProvider scannerRepositoryProvider;

  /**
   * Private, so an instance comes only from Builder.build, which has already thrown if any of the
   * three inputs was missing.
   */
  private DaggerMoreFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to MorePresenter_Factory.create must be assigned before that call,
   * because the factory takes the provider objects themselves. The wrapper constructors only store
   * the AppComponent, so no accessor runs here; accessors run later, on each get.
   */
  private void initialize(final Builder builder) {

    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);

    this.internetManagerProvider =
        new InternetManagerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.provideViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);

    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);

    this.jwtManagerProvider =
        new JwtManagerProvider(builder.appComponent);

    this.moreViewProvider =
        More_ViewModule_ProvideViewFactory.create(builder.viewModule);

    this.nakedBleSdkProvider =
        new NakedBleSdkProvider(builder.appComponent);

    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);

    this.scannerRepositoryProvider =
        new ScannerRepositoryProvider(builder.appComponent);

    // DoubleCheck memoizes the factory: the first get builds a MorePresenter from the ten
    // providers and every later get returns that same object. Two fragments injected by one
    // component would therefore share one presenter. The argument order has to match the parameter
    // order of MorePresenter_Factory.create.
    this.morePresenterProvider =
        DoubleCheck.provider(
            MorePresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                moreViewProvider,
                nakedBleSdkProvider,
                userRepositoryProvider,
                scannerRepositoryProvider));
    // Assigned last, but only injectMoreFragment reads it, and that runs after construction has
    // finished.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  /**
   * Injects the cached presenter through the base fragment injector first, then three fields taken
   * straight from AppComponent accessors, which are called again on each injection. If an accessor
   * returns null, checkNotNull throws a NullPointerException with the given message, and the
   * fields after it stay unset.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, morePresenterProvider.get());
    MoreFragment_MembersInjector.injectMSessionRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MoreFragment_MembersInjector.injectMUserRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MoreFragment_MembersInjector.injectMSettingsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.settingsManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Declared after the methods that use it, which Java permits; it is assigned in initialize and
   * read by injectMoreFragment.
   */
  private Provider<MorePresenter> morePresenterProvider;

  /**
   * Adapts the sessionRepository accessor to the Provider interface the presenter factory expects.
   * It caches nothing, so each get calls the accessor again. The seven wrapper classes after it
   * follow the same pattern, each for its own accessor.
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

  private static class ScannerRepositoryProvider implements Provider<ScannerRepository> {
    private final AppComponent appComponent;

    ScannerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScannerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.scannerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * build checks baseViewModule, then viewModule, then appComponent, so the IllegalStateException
   * names the first one missing. Each setter rejects null at once through checkNotNull, so a field
   * can be null here only if its setter was never called. Calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private More.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public MoreFragmentComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(More.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFragmentComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(More.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
