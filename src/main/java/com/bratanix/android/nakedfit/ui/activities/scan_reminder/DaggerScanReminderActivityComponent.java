/*
 * Builds the object graph for the scan-reminder screen: the Builder collects an AppComponent and
 * two view modules, initialize wires providers for the presenter's eight dependencies, and inject
 * fills the activity's fields. Six small Provider classes adapt AppComponent methods, so each
 * dependency is fetched from the parent component on demand and a null result is rejected. The
 * presenter provider is memoized, so one component instance hands the same presenter to every
 * injection. The other dependencies are read from AppComponent each time they are needed. A
 * component can only be created through builder().build(), which refuses to proceed unless all
 * three inputs are set.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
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
public final class DaggerScanReminderActivityComponent implements ScanReminderActivityComponent {
  // Kept for injectScanReminderActivity, which reads the internet manager, session repository and
  // shared preferences manager directly from the parent component instead of through the provider
  // fields.
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private JWTManagerProvider jWTManagerProvider;

  // View provider from the base module; a second view provider, from the scan-reminder module, is
  // held separately below, and both are passed to the presenter factory.
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private TaskManagerProvider taskManagerProvider;

  private ScanReminder_ViewModule_ProvideViewFactory scanReminder_ViewModule_ProvideViewProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  // Wrapped in DoubleCheck, so the first get() builds the presenter and later calls on this
  // component instance return that same presenter.
  private Provider<ScanReminderPresenter> scanReminderPresenterProvider;

  private DaggerScanReminderActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Every adapter provider is created before the presenter factory, because that factory receives
  // the provider objects themselves rather than resolved values.
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jWTManagerProvider = new JWTManagerProvider(builder.appComponent);
    this.scanReminder_ViewModule_ProvideViewProvider = ScanReminder_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.sharedPreferencesManagerProvider = new SharedPreferencesManagerProvider(builder.appComponent);
    this.scanReminderPresenterProvider = DoubleCheck.provider(ScanReminderPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, provideViewProvider, taskManagerProvider, jWTManagerProvider, scanReminder_ViewModule_ProvideViewProvider, sharedPreferencesManagerProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ScanReminderActivity activity) {
    injectScanReminderActivity(activity);
  }

  // Sets the presenter, internet manager and session repository through the base activity's
  // injector, then the shared preferences manager through this activity's own injector; a null
  // returned by AppComponent raises NullPointerException with the given message before that field
  // is set.
  private ScanReminderActivity injectScanReminderActivity(ScanReminderActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(instance, scanReminderPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    ScanReminderActivity_MembersInjector.injectMSharedPreferencesManager(instance, Preconditions.checkNotNull(appComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the component's three inputs; each setter rejects null at once, and build checks that
  // all three were set, naming the first missing one in an IllegalStateException, in the order
  // base module, view module, AppComponent.
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private ScanReminder.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ScanReminderActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(ScanReminder.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanReminderActivityComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(ScanReminder.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Bridges AppComponent.sessionRepository() to a Provider; it holds no cache, so every get() asks
  // the parent component again and throws if the result is null.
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

  // Same pattern as the session repository provider, for the internet manager.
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

  // Same pattern, for the Application instance exposed by AppComponent.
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

  // Same pattern, for the task manager.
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

  // Same pattern, backed by AppComponent.jwtManager().
  private static class JWTManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JWTManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern, for the shared preferences manager.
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
