/*
 * Wires the calendar fragment's dependencies from two view modules and an application-wide
 * AppComponent. The Builder collects the three inputs and refuses to build until all are set;
 * initialize() then wraps each AppComponent accessor and module in a Provider and feeds them into
 * one CalendarPresenter provider. inject() resolves the presenter and the internet manager and
 * writes them into a CalendarFragment. The nested provider classes call AppComponent afresh on
 * each get() and turn a null result into an exception.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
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

public final class DaggerCalendarFragmentComponent implements CalendarFragmentComponent {
  /**
   * Memoized by DoubleCheck, so every fragment injected through this component instance receives
   * the same presenter.
   */
  private Provider<CalendarPresenter> calendarPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private Calendar_ViewModule_ProvideViewFactory calendarViewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  /**
   * Kept only for injectCalendarFragment, which reads the internet manager from it directly.
   */
  private AppComponent appComponent;

  private DaggerCalendarFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The leaf providers are created before calendarPresenterProvider because
   * CalendarPresenter_Factory.create receives these fields by value; building the presenter
   * provider first would hand it null providers.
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
    this.calendarViewProvider =
        Calendar_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);
    // DoubleCheck creates the presenter on the first get() and returns that same object on later
    // calls. For example, injecting two fragments with one component builds one presenter, not
    // two.
    this.calendarPresenterProvider =
        DoubleCheck.provider(
            CalendarPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                calendarViewProvider,
                userRepositoryProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The fragment is returned by the private helper, but the interface method discards it because
   * injection works on the object in place.
   */
  @Override
  public void inject(CalendarFragment calendarFragment) {
    injectCalendarFragment(calendarFragment);
  }

  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    // The presenter goes through the base fragment's setter, so the first call here triggers the
    // presenter's own construction and injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, calendarPresenterProvider.get());
    // Asks AppComponent directly rather than going through internetManagerProvider; the null check
    // gives the same failure either way.
    CalendarFragment_MembersInjector.injectMInternetManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once, and build() rejects a module that was never set, so a
   * component can only exist with all three inputs present.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private Calendar.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in field order, so when several inputs are missing, the exception names the
     * base view module first.
     */
    public CalendarFragmentComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(Calendar.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarFragmentComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(Calendar.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.userRepository() on every get() without caching, so whether the same
   * repository comes back each time depends on AppComponent.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above for the JWT manager: one AppComponent call per get(), and a null result
   * throws a NullPointerException.
   */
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
   * Fetches the task manager on each get(); no instance is kept here.
   */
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

  /**
   * Fetches the Application on each get(); a null result throws.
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

  /**
   * Used only by the presenter factory; fragment injection reads the same accessor without this
   * wrapper.
   */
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
   * Its get() runs twice per presenter, because the presenter injector fills both the base and the
   * calendar session repository fields through it.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
