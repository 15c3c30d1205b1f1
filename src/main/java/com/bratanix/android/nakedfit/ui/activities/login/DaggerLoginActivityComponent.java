/*
 * Assembles the login screen's dependencies and writes them into a LoginActivity. A Builder
 * collects the base view module, the login view module and the parent AppComponent. initialize
 * wraps AppComponent accessors in small Provider classes, and those providers feed a memoized
 * LoginPresenter factory. inject then sets the presenter, the internet manager and the session
 * repository on the activity's base-class fields. build only succeeds once all three inputs are
 * set.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import android.app.Application;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
    /**
     * Used only by injectLoginActivity, which asks it directly for the internet manager and the
     * session repository. The per-type providers below each hold their own reference to the same
     * AppComponent.
     */
    private AppComponent appComponent;
    private com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory baseViewProvider;
    private JwtManagerProvider jwtManagerProvider;
    private Login_ViewModule_ProvideViewFactory loginViewProvider;
    /**
     * A memoized provider: every get on one component returns the same LoginPresenter, so repeated
     * inject calls share one presenter.
     */
    private Provider<LoginPresenter> loginPresenterProvider;
    private InternetManagerProvider internetManagerProvider;
    private ApplicationProvider applicationProvider;
    private TaskManagerProvider taskManagerProvider;
    private UserRepositoryProvider userRepositoryProvider;
    private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;
    private UserPoolManagerProvider userPoolManagerProvider;
    private NakedNotificationManagerProvider nakedNotificationManagerProvider;
    private SessionRepositoryProvider sessionRepositoryProvider;

    /**
     * Private, so an instance can only come from Builder.build after its checks pass.
     */
    private DaggerLoginActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * LoginActivity.injectDependencies chains the three setters and build onto this.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every provider is created from builder.appComponent rather than from the field, which is why
     * the field can be assigned last. No dependency is fetched here; AppComponent accessors run
     * later, on each provider get.
     */
    private void initialize(final Builder builder) {
        this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
        this.internetManagerProvider = new InternetManagerProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.baseViewProvider = Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);
        this.taskManagerProvider = new TaskManagerProvider(builder.appComponent);
        this.jwtManagerProvider = new JwtManagerProvider(builder.appComponent);
        this.loginViewProvider = Login_ViewModule_ProvideViewFactory.create(builder.viewModule);
        this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
        this.sharedPreferencesManagerProvider = new SharedPreferencesManagerProvider(builder.appComponent);
        this.userPoolManagerProvider = new UserPoolManagerProvider(builder.appComponent);
        this.nakedNotificationManagerProvider = new NakedNotificationManagerProvider(builder.appComponent);
        // DoubleCheck caches the first presenter the factory builds, so this component holds one
        // presenter. The eleven providers are positional, so their order must stay in step with
        // the parameter order of LoginPresenter_Factory.create.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(sessionRepositoryProvider, internetManagerProvider, applicationProvider, baseViewProvider, taskManagerProvider, jwtManagerProvider, loginViewProvider, userRepositoryProvider, sharedPreferencesManagerProvider, userPoolManagerProvider, nakedNotificationManagerProvider));
        this.appComponent = builder.appComponent;
    }

    /**
     * Delegates and discards the returned instance; the activity is changed in place.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    /**
     * Sets three fields declared on the base activity. The presenter comes from the cached
     * provider. The other two are read straight from appComponent on each call, and a null result
     * throws a NullPointerException carrying the message shown.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        BaseActivity_MembersInjector.injectMInternetManager(instance, Preconditions.checkNotNull(appComponent.internetManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each setter rejects null at once and build rejects any input never set, so a built component
     * always has all three inputs.
     */
    public static final class Builder {
        private Base.BaseViewModule baseViewModule;
        private Login.ViewModule viewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The checks run in a fixed order, so only the first missing input is reported. For
         * example, with nothing set, the message names Base.BaseViewModule.
         */
        public LoginActivityComponent build() {
            if (baseViewModule == null) {
                throw new IllegalStateException(com.bratanix.android.nakedfit.ui.activities.base.Base.BaseViewModule.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                throw new IllegalStateException(Login.ViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads what it needs from the builder during initialize and keeps no
            // reference to the builder afterwards.
            return new DaggerLoginActivityComponent(this);
        }

        /**
         * Returns this so the setters chain. Calling a setter again replaces the earlier value.
         */
        public Builder baseViewModule(com.bratanix.android.nakedfit.ui.activities.base.Base.BaseViewModule baseViewModule) {
            this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
            return this;
        }

        public Builder viewModule(Login.ViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider. Like every provider class below, it caches
     * nothing: each get calls the accessor again and throws a NullPointerException with the
     * message shown if the accessor returns null.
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

    /**
     * Feeds the presenter factory. inject does not use this provider and calls
     * appComponent.internetManager() itself.
     */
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

    private static class NakedNotificationManagerProvider implements Provider<NakedNotificationManager> {
        private final AppComponent appComponent;

        NakedNotificationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NakedNotificationManager get() {
            return Preconditions.checkNotNull(appComponent.nakedNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter factory. As with the internet manager, inject reads the session
     * repository from appComponent directly.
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
}
