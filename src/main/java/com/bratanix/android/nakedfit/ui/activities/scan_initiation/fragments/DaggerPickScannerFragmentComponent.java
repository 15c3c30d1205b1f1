/*
 * Builds the object graph for the scanner picker fragment. A builder collects the app component
 * and two view modules, initialize turns them into providers, and inject fills the fragment's
 * presenter and scanner repository fields. Dependencies that come from the app component are
 * fetched through small providers, which call the matching component method on each get and reject
 * null. The presenter provider is wrapped so that one presenter is created per component instance
 * and reused by every inject call.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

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

public final class DaggerPickScannerFragmentComponent implements PickScannerFragmentComponent {
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private InternetManagerProvider internetManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private PickScanner_ViewModule_ProvideViewFactory pickScannerProvideViewProvider;

  /**
   * DoubleCheck-wrapped, so the first get creates the presenter and every later get returns that
   * same object.
   */
  private Provider<PickScannerPresenter> pickScannerPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private TaskManagerProvider taskManagerProvider;

  private DaggerPickScannerFragmentComponent(Builder builder) {

      initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is resolved here; the providers only hold references, and dependencies are fetched
   * when the presenter provider's get is first called.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
    this.pickScannerProvideViewProvider = PickScanner_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.pickScannerPresenterProvider = DoubleCheck.provider(PickScannerPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, provideViewProvider, taskManagerProvider, jwtManagerProvider, pickScannerProvideViewProvider));
    // Kept for injectPickScannerFragment, which asks it for the scanner repository directly on
    // each injection.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PickScannerFragment fragment) {
    injectPickScannerFragment(fragment);
  }

  private PickScannerFragment injectPickScannerFragment(PickScannerFragment instance) {
    // The presenter is set through the base fragment's injector and the repository through the
    // picker fragment's own; both fields are filled before inject returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, pickScannerPresenterProvider.get());
    // A null repository from the app component throws NullPointerException with this message
    // instead of being stored.
    PickScannerFragment_MembersInjector.injectMScannerRepository(instance, Preconditions.checkNotNull(appComponent.scannerRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PickScanner.ViewModule viewModule;

    private Base.BaseViewModule baseViewModule;

    private Builder() {
    }

    public PickScannerFragmentComponent build() {
      // All three modules are required and are checked in this order, so the first missing one
      // decides the message; a builder given only appComponent fails on the base view module.
      if(baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if(viewModule == null) {
        throw new IllegalStateException(PickScanner.ViewModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickScannerFragmentComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      // Setters reject null right away, so build only has to catch modules that were never set.
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(PickScanner.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's application method to a Provider so the presenter factory can take
   * it like any other dependency.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Calls the app component on every get without caching, so whether the same application
      // object comes back each time depends on the app component.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
}
