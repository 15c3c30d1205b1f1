/*
 * Builds the object graph for the warranty screen and injects a WarrantyActivity with it. The
 * Builder collects three required inputs, and initialize wires them into providers: five of them
 * read their value from AppComponent, and two come from the base view module and the warranty view
 * module. Those seven providers feed WarrantyPresenter_Factory. Its output is wrapped in
 * DoubleCheck, so one component instance hands out a single presenter. inject then writes the
 * presenter, the internet manager and the session repository into the activity's inherited fields.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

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

public final class DaggerWarrantyActivityComponent implements WarrantyActivityComponent {
  /**
   * Kept only for the direct lookups in injectWarrantyActivity; the adapter providers below hold
   * their own reference to the same AppComponent.
   */
  private AppComponent appComponent;

  /**
   * Memoized presenter provider: the first get() builds the presenter and later calls on this
   * component return that same instance.
   */
  private Provider<WarrantyPresenter> warrantyPresenterProvider;

  /**
   * Each adapter provider asks AppComponent again on every get() and stores no result of its own.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Supplies the Base.View binding from the base view module; this binding is separate from the
   * Warranty.View one below.
   */
  private Base_BaseViewModule_ProvideViewFactory provideViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JWTManagerProvider jwtManagerProvider;

  private Warranty_ViewModule_ProvideViewFactory warrantyViewProvider;

  private DaggerWarrantyActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. The builder has already rejected any missing module, so every
   * builder field read here is non-null.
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
        new JWTManagerProvider(builder.appComponent);
    this.warrantyViewProvider =
        Warranty_ViewModule_ProvideViewFactory.create(builder.viewModule);
    // The presenter factory takes its seven providers in the same order as its constructor, so
    // adding a presenter dependency means adding a provider here in that position.
    this.warrantyPresenterProvider =
        DoubleCheck.provider(
            WarrantyPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                provideViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                warrantyViewProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * Can be called more than once on one component; every call gets the same presenter because
   * warrantyPresenterProvider is memoized.
   */
  @Override
  public void inject(WarrantyActivity warrantyActivity) {
    injectWarrantyActivity(warrantyActivity);
  }

  private WarrantyActivity injectWarrantyActivity(WarrantyActivity instance) {
    // The presenter is taken from the memoized provider, while the two managers on the next lines
    // come straight from AppComponent. A null from AppComponent throws NullPointerException with
    // the given message.
    BaseActivity_MembersInjector.injectMPresenter(instance, warrantyPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts AppComponent.sessionRepository() to Provider so the presenter factory can pull it
   * lazily; the four classes below follow the same pattern for their own accessor.
   */
  private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class InternetManagerProvider implements Provider<InternetManager> {
    private final AppComponent appComponent;

    InternetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InternetManager get() {
      return Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class TaskManagerProvider implements Provider<TaskManager> {
    private final AppComponent appComponent;

    TaskManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskManager get() {
      return Preconditions.checkNotNull(appComponent.taskManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class JWTManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JWTManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs the component needs; each setter returns the builder so the calls
   * can be chained in any order.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private Warranty.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks in a fixed order (base view module, view module, app component) and reports only the
     * first missing input, by its canonical class name.
     */
    public WarrantyActivityComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(Warranty.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWarrantyActivityComponent(this);
    }

    /**
     * Passing null fails right away with NullPointerException instead of surfacing later at
     * build().
     */
    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(Warranty.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
