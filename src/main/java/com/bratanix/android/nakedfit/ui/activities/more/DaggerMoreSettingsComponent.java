/*
 * Assembles the objects a MoreSettingsActivity needs, following the same builder, providers and
 * inject pattern as the fragment component, with a smaller set of providers. The Builder requires
 * two view modules and an AppComponent. initialize wraps five AppComponent accessors as providers
 * and passes them, with the two view providers, into a presenter factory that DoubleCheck turns
 * into a single cached instance. inject sets the presenter, internet manager and session
 * repository on the activity through BaseActivity_MembersInjector.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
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

public final class DaggerMoreSettingsComponent implements MoreSettingsComponent {
  /**
   * Read only by injectMoreSettingsActivity, for the two fields it fetches directly rather than
   * through a provider.
   */
  private AppComponent appComponent;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private MoreSettings_ViewModule_ProvideViewFactory moreSettingsViewProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  /**
   * Reachable only from Builder.build, after all three builder fields have been checked for null.
   */
  private DaggerMoreSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All seven providers must exist before MoreSettingsPresenter_Factory.create receives them.
   * Creating a wrapper calls no accessor; accessors run only when get is called.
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

    this.moreSettingsViewProvider =
        MoreSettings_ViewModule_ProvideViewFactory.create(builder.viewModule);

    // The first get builds the presenter from the seven providers, in the order the factory
    // expects, and later gets return that same instance for as long as this component lives.
    this.moreSettingsPresenterProvider =
        DoubleCheck.provider(
            MoreSettingsPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                moreSettingsViewProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MoreSettingsActivity moreSettingsActivity) {
    injectMoreSettingsActivity(moreSettingsActivity);
  }

  /**
   * All three assignments go through BaseActivity_MembersInjector, so they target fields declared
   * on the base activity type. The internet manager and session repository are fetched from
   * AppComponent on each call. A null from either accessor makes checkNotNull throw, and any
   * assignment after it is skipped.
   */
  private MoreSettingsActivity injectMoreSettingsActivity(MoreSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, moreSettingsPresenterProvider.get());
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

  private Provider<MoreSettingsPresenter> moreSettingsPresenterProvider;

  /**
   * Calls the AppComponent accessor on every get, without caching, and throws if it returns null.
   * The other four wrapper classes work the same way for their own accessors.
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

  /**
   * The fields are declared in a different order from the checks in build. build checks
   * baseViewModule first, then viewModule, then appComponent, and throws IllegalStateException
   * naming the first unset one. The setters reject null as soon as they are called.
   */
  public static final class Builder {
    private MoreSettings.ViewModule viewModule;

    private Base.BaseViewModule baseViewModule;

    private AppComponent appComponent;

    private Builder() {}

    public MoreSettingsComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(MoreSettings.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreSettingsComponent(this);
    }

    public Builder viewModule(MoreSettings.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
