/*
 * Builds the privacy policy screen's objects from an AppComponent and two view modules, then fills
 * in a PrivacyPolicyActivity. Builder collects the three inputs, and build() passes itself to the
 * private constructor. Its initialize wires five AppComponent-backed providers, two view-module
 * factories and a cached presenter provider. inject then sets the activity's presenter from that
 * cached provider and reads the internet manager and session repository straight from
 * AppComponent. Each nested provider class forwards one AppComponent getter and turns a null
 * result into NullPointerException.
 */
package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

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

/**
 * Privacy policy screen component. It reads shared services from AppComponent and holds one PrivacyPolicyPresenter
 * for as long as this component instance lives.
 */
public final class DaggerPrivacyPolicyComponent implements PrivacyPolicyComponent {
  private AppComponent appComponent;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Supplies Base.View from the base view module; it is the fourth factory argument, so the
   * presenter receives it as mBaseView.
   */
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  /**
   * Supplies the PrivacyPolicy.View held by the view module; the presenter receives it as mView.
   */
  private PrivacyPolicy_ViewModule_ProvideViewFactory privacyPolicyViewProvider;

  /**
   * Because the provider caches, a second inject on the same component instance gives a second
   * activity the very same presenter.
   */
  private Provider<PrivacyPolicyPresenter> privacyPolicyPresenterProvider;

  /**
   * Private, so instances come only through Builder.build(), after all three inputs have been
   * checked for null.
   */
  private DaggerPrivacyPolicyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only provider objects are created here. The nested providers store AppComponent without
   * calling any of its getters, so a null from AppComponent shows up only at the first get() or
   * inject, not at build().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These providers call back into AppComponent on every get(), so each value is whatever
    // AppComponent returns at that moment, not a snapshot taken here.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.privacyPolicyViewProvider = PrivacyPolicy_ViewModule_ProvideViewFactory.create(builder.viewModule);
    // DoubleCheck caches the first presenter built, so later get() calls on this component return
    // the same instance. The seven providers must stay in the order PrivacyPolicyPresenter_Factory.create
    // declares them.
    this.privacyPolicyPresenterProvider =
        DoubleCheck.provider(
            PrivacyPolicyPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                privacyPolicyViewProvider));
    // Kept because injectPrivacyPolicyActivity reads internetManager and sessionRepository from it
    // directly, not through the providers above.
    this.appComponent = builder.appComponent;
  }

  /**
   * All the work is done in injectPrivacyPolicyActivity; its returned instance is dropped here.
   */
  @Override
  public void inject(PrivacyPolicyActivity privacyPolicyActivity) {
    injectPrivacyPolicyActivity(privacyPolicyActivity);
  }

  /**
   * The presenter is injected first. If AppComponent returns null for either manager, checkNotNull
   * throws NullPointerException, and the activity is left with only its presenter set.
   */
  private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
    // The first inject builds and caches the presenter, which asks every provider from initialize
    // once. A null from any of the five AppComponent getters therefore throws here, before the
    // activity gets anything.
    BaseActivity_MembersInjector.injectMPresenter(instance, privacyPolicyPresenterProvider.get());
    // These two getters are called again, separately from the values the presenter received. The
    // activity and the presenter each get whatever AppComponent returns at their own call.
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
   * Calls AppComponent.sessionRepository() on each get() and stores no result; the other four
   * provider classes below follow the same pattern with their own getter.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      // checkNotNull returns a non-null value as it is and throws NullPointerException with this
      // message otherwise.
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Used only for the presenter's mApplication; activity injection does not read the Application.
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

  /**
   * All three inputs are mandatory. Each setter rejects null at once, and build() rejects any
   * input left unset, naming the missing type.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private PrivacyPolicy.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order baseViewModule, viewModule, appComponent, so with several inputs
     * unset the message names the first missing one. Example: with only appComponent set, the
     * message names Base.BaseViewModule.
     */
    public PrivacyPolicyComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(PrivacyPolicy.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's three fields once, in initialize, and keeps no reference
      // to the builder. Later setter calls on the same builder do not affect a component already
      // built.
      return new DaggerPrivacyPolicyComponent(this);
    }

    /**
     * Setters return this for chaining and may be called again; the last non-null value wins, and
     * a null argument throws at once.
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(PrivacyPolicy.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
