/*
 * Builds the object graph for NetworkSecurityFragment from an AppComponent and two view modules,
 * then injects a presenter into that fragment. Builder collects the three dependencies and refuses
 * to build until all are set. initialize wires lazy providers: five adapters pull services from
 * AppComponent and two factories read the view modules. All seven feed
 * NetworkSecurityPresenter_Factory, which is wrapped so that one presenter is built on the first
 * inject call and reused by later inject calls on the same component.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetworkSecurityFragmentComponent implements NetworkSecurityFragmentComponent {
  /**
   * Each adapter below asks AppComponent again on every get() and keeps no instance of its own.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Supplies the Base.View held by the BaseViewModule that was passed to the Builder.
   */
  private Base_BaseViewModule_ProvideViewFactory baseProvideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private NetworkSecurity_ViewModule_ProvideViewFactory provideViewProvider;

  /**
   * Memoized through DoubleCheck, so the first get() builds the presenter and every later get() on
   * this component returns that same object.
   */
  private Provider<NetworkSecurityPresenter> networkSecurityPresenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that every
   * dependency is non-null.
   */
  private DaggerNetworkSecurityFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only creates providers and fetches no service, so AppComponent methods run later, on the first
   * presenter request. The leaf providers are assigned first because the factory keeps the
   * references it is given when it is created.
   */
  private void initialize(final Builder builder) {

    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);

    this.internetManagerProvider =
        new InternetManagerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.baseProvideViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);

    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);

    this.jwtManagerProvider =
        new JwtManagerProvider(builder.appComponent);

    this.provideViewProvider =
        NetworkSecurity_ViewModule_ProvideViewFactory.create(builder.viewModule);

    // Argument order must match the factory's parameters: session repository, internet manager,
    // application, base view, task manager, JWT manager, then this screen's view.
    this.networkSecurityPresenterProvider =
        DoubleCheck.provider(
            NetworkSecurityPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseProvideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                provideViewProvider));
  }

  @Override
  public void inject(NetworkSecurityFragment mainFragment) {
    injectNetworkSecurityFragment(mainFragment);
  }

  /**
   * On the first call this builds the presenter, pulling each dependency once; later calls hand
   * the cached presenter to BaseFragment_MembersInjector. The same fragment is returned.
   */
  private NetworkSecurityFragment injectNetworkSecurityFragment(
      NetworkSecurityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, networkSecurityPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two view modules and the AppComponent. A setter may be called more than once, and
   * the last value wins.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private NetworkSecurity.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in the order base view module, view module, app component, so if all three
     * are missing the message names only Base.BaseViewModule.
     */
    public NetworkSecurityFragmentComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            NetworkSecurity.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkSecurityFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, when it is set, rather than later in
     * build().
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(NetworkSecurity.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * If AppComponent returns null, this fails with NullPointerException and this message at the
     * moment the presenter is built, not at build().
     */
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
}
