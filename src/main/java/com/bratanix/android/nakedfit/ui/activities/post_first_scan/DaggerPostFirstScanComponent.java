/*
 * Builds the dependency graph for the post-first-scan activity. The Builder collects two view
 * modules and the app-wide component. initialize wraps each app-level service in a small Provider
 * that asks AppComponent on every get, and wraps the presenter factory in DoubleCheck, so one
 * presenter is built per component and reused. inject fills the activity's presenter, internet
 * manager, session repository, notification manager and social-media manager fields. build throws
 * IllegalStateException unless all three Builder inputs are set.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostFirstScanComponent implements PostFirstScanComponent {
  /**
   * This and the adapter fields below defer to AppComponent, so nothing is fetched from it until a
   * get() call.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private FileManagerProvider fileManagerProvider;

  private UserPoolManagerProvider userPoolManagerProvider;

  /**
   * Memoized: the first get() builds the presenter and every later get() on this component returns
   * that same object.
   */
  private Provider<PostFirstScanPresenter> postFirstScanPresenterProvider;

  private AppComponent appComponent;

  /**
   * Two view providers exist because the presenter takes one view from Base.BaseViewModule and
   * another from PostFirstScan.ViewModule; the suffix only tells them apart.
   */
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private PostFirstScan_ViewModule_ProvideViewFactory provideViewProvider2;

  /**
   * Reachable only from Builder.build, after all three inputs have been checked.
   */
  private DaggerPostFirstScanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.provideViewProvider2 = PostFirstScan_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.sharedPreferencesManagerProvider = new SharedPreferencesManagerProvider(builder.appComponent);
    this.fileManagerProvider = new FileManagerProvider(builder.appComponent);
    this.userPoolManagerProvider = new UserPoolManagerProvider(builder.appComponent);
    this.postFirstScanPresenterProvider = DoubleCheck.provider(PostFirstScanPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, provideViewProvider, taskManagerProvider, jwtManagerProvider, provideViewProvider2, userRepositoryProvider, sharedPreferencesManagerProvider, fileManagerProvider, userPoolManagerProvider));
    // Stored for injectPostFirstScanActivity, which calls AppComponent directly instead of going
    // through the adapters.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PostFirstScanActivity activity) {
    injectPostFirstScanActivity(activity);
  }

  private PostFirstScanActivity injectPostFirstScanActivity(PostFirstScanActivity instance) {
    // The presenter comes from the memoized provider, so two activities injected by one component
    // share a presenter. The other fields are fetched fresh on each call, and checkNotNull throws
    // NullPointerException with the given message if AppComponent returns null.
    BaseActivity_MembersInjector.injectMPresenter(instance, postFirstScanPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    PostFirstScanActivity_MembersInjector.injectMNakedNotificationManager(instance, Preconditions.checkNotNull(appComponent.nakedNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    PostFirstScanActivity_MembersInjector.injectMSocialMediaManager(instance, Preconditions.checkNotNull(appComponent.socialMediaManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each adapter class holds the AppComponent and forwards get() to one accessor with a null
   * check. None caches, so the object keeps whatever lifetime AppComponent gives it.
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
   * Supplies the Application under the Provider<Application> type that the presenter factory
   * expects.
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

  private static class FileManagerProvider implements Provider<FileManager> {
    private final AppComponent appComponent;

    FileManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileManager get() {
      return Preconditions.checkNotNull(appComponent.fileManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPoolManagerProvider implements Provider<UserPoolManager> {
    private final AppComponent appComponent;

    UserPoolManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPoolManager get() {
      return Preconditions.checkNotNull(appComponent.userPoolManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fields stay null until set, setters reject null at once, and build rejects anything left
   * unset. Setter order does not matter, and setting a field twice keeps the last value.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private PostFirstScan.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PostFirstScanComponent build() {
      // The checks run in this order, so when several inputs are missing the message names
      // Base.BaseViewModule.
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(PostFirstScan.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new component with its own presenter instance, so presenters are not
      // shared across components.
      return new DaggerPostFirstScanComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      // Throws NullPointerException here, at the setter, rather than later in build.
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(PostFirstScan.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
