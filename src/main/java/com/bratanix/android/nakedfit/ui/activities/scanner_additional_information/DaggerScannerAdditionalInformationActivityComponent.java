/*
 * Builds the dependency graph for the scanner additional-information screen and fills that
 * screen's fields. The Builder collects two view modules and the app-wide AppComponent, and
 * build() stops unless all three are set. initialize() then wraps each AppComponent service in a
 * small provider that asks AppComponent again on every get(). The presenter provider is wrapped in
 * DoubleCheck, so one component always yields one presenter. inject() writes the presenter plus
 * the internet manager, session repository and scanner repository into the activity; those last
 * three are read straight from AppComponent, not through the providers.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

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

public final class DaggerScannerAdditionalInformationActivityComponent
    implements ScannerAdditionalInformationActivityComponent {
  /**
   * Kept so that injection can ask AppComponent for services directly; it is only assigned at the
   * end of initialize().
   */
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private ScannerAdditionalInformation_ViewModule_ProvideViewFactory scannerViewProvider;

  private InteractionManagerProvider interactionManagerProvider;

  private NakedBleSdkProvider nakedBleSdkProvider;

  /**
   * Memoized presenter source: repeated calls to inject() on this component hand out the same
   * presenter.
   */
  private Provider<ScannerAdditionalInformationPresenter>
      scannerAdditionalInformationPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that every module is
   * present.
   */
  private DaggerScannerAdditionalInformationActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is fetched from AppComponent here, because the providers only keep a reference and
   * resolve on get(). The presenter factory is created last because it takes every provider built
   * above.
   */
  @SuppressWarnings("unchecked")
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
    this.scannerViewProvider =
        ScannerAdditionalInformation_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.interactionManagerProvider =
        new InteractionManagerProvider(builder.appComponent);
    this.nakedBleSdkProvider =
        new NakedBleSdkProvider(builder.appComponent);
    // The argument order must match the parameter order of
    // ScannerAdditionalInformationPresenter_Factory.create. DoubleCheck builds the presenter on
    // the first get() and returns that instance on every later get().
    this.scannerAdditionalInformationPresenterProvider =
        DoubleCheck.provider(
            ScannerAdditionalInformationPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                scannerViewProvider,
                interactionManagerProvider,
                nakedBleSdkProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScannerAdditionalInformationActivity activity) {
    injectScannerAdditionalInformationActivity(activity);
  }

  /**
   * Sets the presenter first, then the base fields, then the screen's own scanner repository. If
   * AppComponent returns null for a service, checkNotNull throws a NullPointerException with the
   * given message and stops injection part way.
   */
  private ScannerAdditionalInformationActivity injectScannerAdditionalInformationActivity(ScannerAdditionalInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, scannerAdditionalInformationPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    ScannerAdditionalInformationActivity_MembersInjector.injectMScannerRepository(instance, Preconditions.checkNotNull(appComponent.scannerRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three parts are mandatory. Each setter rejects null immediately, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScannerAdditionalInformation.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so when several parts are missing only the first missing one
     * (base view module, then view module, then AppComponent) is named in the exception.
     */
    public ScannerAdditionalInformationActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScannerAdditionalInformation.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScannerAdditionalInformationActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ScannerAdditionalInformation.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like the other providers below, this one does no caching: each get() asks AppComponent again
   * and throws if the answer is null.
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

  /**
   * Supplies the Application object that AppComponent exposes, so the presenter can be given an
   * app-wide context.
   */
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
   * Supplies the BLE SDK instance from AppComponent. It is read lazily, like the other services,
   * when the presenter is first built.
   */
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
}
