/*
 * Builds the object graph for the change-scanner-name screen. A Builder collects a base view
 * module, this screen's view module and the AppComponent, and build() refuses to continue if any
 * of the three is missing. The constructor runs initialize once. initialize wraps each app-level
 * service in a small Provider that reads it from AppComponent on demand and null-checks it. It
 * then combines these with the two module factories into one presenter Provider that creates its
 * value only once. inject fills the activity's presenter, internet manager and session repository
 * fields, reading the last two straight from appComponent.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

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

public final class DaggerChangeScannerNameActivityComponent implements ChangeScannerNameActivityComponent {
  private ApplicationProvider applicationProvider;

  private InternetManagerProvider internetManagerProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  /**
   * DoubleCheck-wrapped, so the first get() creates the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<ChangeScannerNamePresenter> changeScannerNamePresenterProvider;

  private ChangeScannerName_ViewModule_ProvideViewFactory viewProvider;

  /**
   * Kept for inject, which reads the internet manager and session repository here directly instead
   * of through the providers.
   */
  private AppComponent appComponent;

  /**
   * Reached only through Builder.build(), which has already checked that all three builder fields
   * are non-null.
   */
  private DaggerChangeScannerNameActivityComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every provider must exist before the presenter factory below captures it. Each provider only
    // stores the AppComponent reference, so nothing is fetched from it yet.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.baseViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.viewProvider = ChangeScannerName_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    // Arguments follow the parameter order of ChangeScannerNamePresenter_Factory.create.
    // DoubleCheck.provider memoises, so the presenter is built lazily on the first get().
    this.changeScannerNamePresenterProvider = DoubleCheck
        .provider(ChangeScannerNamePresenter_Factory.create(
            sessionRepositoryProvider,
            internetManagerProvider,
            applicationProvider,
            baseViewProvider,
            taskManagerProvider,
            jwtManagerProvider,
            viewProvider,
            nakedBleSdkProvider));
    // Assigned last; inject depends on it, so inject is usable only after construction finishes.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ChangeScannerNameActivity changeScannerNameActivity) {
    injectChangeScannerNameActivity(changeScannerNameActivity);
  }

  private ChangeScannerNameActivity injectChangeScannerNameActivity(
      ChangeScannerNameActivity instance) {
    // The first inject builds the presenter. Injecting a second activity through the same
    // component would hand it the same presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, changeScannerNamePresenterProvider.get());
    // Fetched anew on each injection. If the app component returns null, checkNotNull throws a
    // NullPointerException carrying this message.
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
   * Defers to appComponent.application() on every get() with no caching. The five providers below
   * follow the same pattern for their own AppComponent method.
   */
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

  /**
   * All three setters must be called before build(). Each setter rejects null at once, so a null
   * argument fails at the setter, not in build().
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ChangeScannerName.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order. For example, with both modules unset, the exception names
     * Base.BaseViewModule, because that check comes first.
     */
    public ChangeScannerNameActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            ChangeScannerName.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeScannerNameActivityComponent(this);
    }

    /**
     * Returns this so calls can be chained. Calling it again replaces the earlier module.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ChangeScannerName.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
