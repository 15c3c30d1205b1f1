/*
 * Assembles the object graph that injects WebViewActivity. A Builder collects two modules and the
 * parent AppComponent, and the constructor wires providers that read app-wide services from that
 * parent. inject() then fills the activity's presenter, internet manager and session repository.
 * The presenter provider is memoized, so all injections through one component instance share one
 * WebViewPresenter, while every other provider asks the AppComponent again on each get(). A
 * component can only be obtained through builder(), and build() refuses to create one until all
 * three inputs are set.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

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

@SuppressWarnings("unchecked")
public final class DaggerWebViewComponent implements WebViewComponent {


  /**
   * Wrapped in DoubleCheck in initialize, so the first get() creates the presenter and later calls
   * return that same instance for this component.
   */
  private Provider<WebViewPresenter> webViewPresenterProvider;
  /**
   * Each of these adapters calls one AppComponent accessor per get() and keeps no cached value.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;
  private InternetManagerProvider internetManagerProvider;
  private ApplicationProvider applicationProvider;
  /**
   * Supplies the Base.View handed to the presenter, taken from the base module.
   */
  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;
  private TaskManagerProvider taskManagerProvider;
  private JWTManagerProvider jWTManagerProvider;
  /**
   * Supplies the WebView.View held by viewModule, which WebViewActivity sets to the activity
   * itself.
   */
  private WebView_ViewModule_ProvideViewFactory provideViewProvider;

  /**
   * Kept for injectWebViewActivity, which reads the internet manager and session repository from
   * it directly.
   */
  private AppComponent appComponent;

  private DaggerWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every dependency provider is assigned before the presenter factory is created, because
   * WebViewPresenter_Factory.create stores the provider references it receives; a field still null
   * at that point would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);
    this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
    this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
    this.jWTManagerProvider = new JWTManagerProvider(builder.appComponent);
    this.provideViewProvider = WebView_ViewModule_ProvideViewFactory.create(builder.viewModule);
    this.webViewPresenterProvider =
        DoubleCheck.provider(
            WebViewPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jWTManagerProvider,
                provideViewProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  /**
   * Sets the three BaseActivity fields in a fixed order: the shared presenter first, then the
   * internet manager and session repository pulled straight from the AppComponent. A null from
   * either accessor throws NullPointerException with the message shown instead of being stored.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, webViewPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMSessionRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters may be called in any order, and each rejects null at once; build() then checks that
   * all three were supplied.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private WebView.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).baseViewModule(b).build() without viewModule throws
     * IllegalStateException naming the canonical class name of WebView.ViewModule, and no
     * component is created.
     */
    public WebViewComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            WebView.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(WebView.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the session repository on every get(), so the value is whatever AppComponent returns
   * at that moment; null raises NullPointerException with the fixed message.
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

  /**
   * Same pattern as SessionRepositoryProvider, for the internet manager.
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
   * Same pattern, for the Application, which only the presenter factory consumes.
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
   * Same pattern, for the task manager passed to the presenter.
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
   * Same pattern, reading appComponent.jwtManager().
   */
  private static class JWTManagerProvider implements Provider<JWTManager> {
    private final AppComponent appComponent;

    JWTManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JWTManager get() {
      return Preconditions.checkNotNull(
          appComponent.jwtManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
