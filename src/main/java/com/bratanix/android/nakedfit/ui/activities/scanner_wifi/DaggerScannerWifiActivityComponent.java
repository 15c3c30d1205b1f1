/*
 * Wires up the scanner Wi‑Fi screen's dependencies. The Builder collects two view modules and the
 * app-wide AppComponent, and build() refuses to continue if any is unset. initialize then creates
 * one small provider per AppComponent getter and feeds them into the presenter factory. The
 * presenter factory is wrapped in DoubleCheck, so one component always hands out the same
 * presenter. inject() fills the activity's presenter, internet manager, session repository and
 * scanner repository fields. The last three are read straight from AppComponent, not through the
 * provider fields.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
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

public final class DaggerScannerWifiActivityComponent implements ScannerWifiActivityComponent {
  /**
   * Read only when inject runs. It is assigned at the end of initialize, and the component is
   * never used before its constructor has finished.
   */
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  /**
   * Caching provider. The first get() builds the presenter and every later get() on this component
   * returns that same object. Building a new component gives a new presenter.
   */
  private Provider<ScannerWifiPresenter> scannerWifiPresenterProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ScannerWifi_ViewModule_ProvideViewFactory viewProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  private InteractionManagerProvider interactionManagerProvider;

  /**
   * Only Builder.build calls this, and only after all three inputs have been checked as non-null.
   */
  private DaggerScannerWifiActivityComponent(Builder builder) {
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
    // Unlike the other providers, this one gets its value from the BaseViewModule the caller
    // passed in, not from AppComponent.
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    // Yields whatever ScannerWifi.ViewModule holds, which is the View given to that module's
    // constructor (the activity itself).
    this.viewProvider =
        ScannerWifi_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.nakedBleSdkProvider = new NakedBleSdkProvider(builder.appComponent);
    this.interactionManagerProvider = new InteractionManagerProvider(builder.appComponent);
    // Nothing is built here. The presenter and its nine dependencies are first fetched when get()
    // is called during inject.
    this.scannerWifiPresenterProvider =
        DoubleCheck.provider(
            ScannerWifiPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                viewProvider,
                nakedBleSdkProvider,
                interactionManagerProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScannerWifiActivity activity) {
    injectScannerWifiActivity(activity);
  }

  private ScannerWifiActivity injectScannerWifiActivity(ScannerWifiActivity instance) {
    // The presenter is injected first. Its first get() is where every adapter provider is actually
    // called.
    BaseActivity_MembersInjector.injectMPresenter(instance, scannerWifiPresenterProvider.get());
    // If AppComponent returns null, checkNotNull throws a NullPointerException with this message
    // before the field is written. The same rule holds for the two calls below.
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
    // ScannerRepository has no provider field and is fetched only here, once for each inject call.
    ScannerWifiActivity_MembersInjector.injectMScannerRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.scannerRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A setter rejects null at once, and build() rejects an input that was never set. Setters can be
   * called in any order, and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScannerWifi.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public ScannerWifiActivityComponent build() {
      // For example, builder().appComponent(a).viewModule(v).build() throws here, because
      // baseViewModule was never set.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScannerWifi.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerWifiActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ScannerWifi.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these adapters keeps only the AppComponent and calls its getter again on every get()
   * without caching. Whether callers share one instance therefore depends on AppComponent.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      // A null result fails here with a NullPointerException, not later inside the presenter.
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
}
