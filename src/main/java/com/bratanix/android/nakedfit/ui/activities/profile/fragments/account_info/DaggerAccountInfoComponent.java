/*
 * Wires the account-info fragment's dependencies with Dagger. A Builder collects two view modules
 * and the app-wide AppComponent, the private constructor turns them into providers, and inject
 * fills a fragment's fields. Eleven providers feed a single AccountInfoPresenter factory, wrapped
 * so that one presenter is created per component and reused across inject calls. Most providers
 * are small adapters that ask the AppComponent for a shared service each time get is called and
 * reject a null answer. Build the component with all three inputs set, then call inject on the
 * fragment before it uses its presenter or managers.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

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
import com.bratanix.android.nakedfit.ui.activities.base.Base_BaseViewModule_ProvideViewFactory;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per presenter dependency; only initialize assigns these fields, once, at
 * construction.
 */
public final class DaggerAccountInfoComponent implements AccountInfoComponent {
  /**
   * Memoizing provider: the first get builds the presenter from the other providers, and later
   * calls return that same object, so every fragment injected by this component shares one
   * presenter.
   */
  private Provider<AccountInfoPresenter> accountInfoPresenterProvider;

  private SessionRepositoryProvider sessionRepositoryProvider;

  private InternetManagerProvider internetManagerProvider;

  private ApplicationProvider applicationProvider;

  private Base_BaseViewModule_ProvideViewFactory baseViewProvider;

  private TaskManagerProvider taskManagerProvider;

  private JwtManagerProvider jwtManagerProvider;

  private AccountInfo_ViewModule_ProvideViewFactory viewProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private UserPoolManagerProvider userPoolManagerProvider;

  private SharedPreferencesManagerProvider sharedPreferencesManagerProvider;

  private NakedNotificationManagerProvider nakedNotificationManagerProvider;

  /**
   * Used only by the direct field injections in injectAccountInfoFragment, which query it on every
   * inject call instead of going through the provider fields.
   */
  private AppComponent appComponent;

  private DaggerAccountInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the provider graph from the builder's inputs. The leaf providers must be assigned before
   * the presenter factory is created, because create receives the fields' current values; moving
   * them below it would hand the factory nulls. The builder has already checked that no input is
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.sessionRepositoryProvider =
        new SessionRepositoryProvider(builder.appComponent);

    this.internetManagerProvider =
        new InternetManagerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // Unlike the app-level providers, this value comes from the base view module passed to the
    // builder.
    this.baseViewProvider =
        Base_BaseViewModule_ProvideViewFactory.create(builder.baseViewModule);

    this.taskManagerProvider =
        new TaskManagerProvider(builder.appComponent);

    this.jwtManagerProvider =
        new JwtManagerProvider(builder.appComponent);

    this.viewProvider =
        AccountInfo_ViewModule_ProvideViewFactory.create(builder.viewModule);

    this.userRepositoryProvider =
        new UserRepositoryProvider(builder.appComponent);

    this.userPoolManagerProvider =
        new UserPoolManagerProvider(builder.appComponent);

    this.sharedPreferencesManagerProvider =
        new SharedPreferencesManagerProvider(builder.appComponent);

    this.nakedNotificationManagerProvider =
        new NakedNotificationManagerProvider(builder.appComponent);

    // Arguments are positional, so adding or reordering a presenter dependency means changing this
    // list in step with the factory's create parameters. DoubleCheck makes construction happen at
    // most once, and the presenter is not built here but on the first get, which happens during
    // inject.
    this.accountInfoPresenterProvider =
        DoubleCheck.provider(
            AccountInfoPresenter_Factory.create(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                viewProvider,
                userRepositoryProvider,
                userPoolManagerProvider,
                sharedPreferencesManagerProvider,
                nakedNotificationManagerProvider));

    this.appComponent = builder.appComponent;
  }

  /**
   * Entry point for the fragment; call it after build and before the fragment touches its injected
   * fields.
   */
  @Override
  public void inject(AccountInfoFragment accountInfoFragment) {
    injectAccountInfoFragment(accountInfoFragment);
  }

  /**
   * Sets the presenter through the base fragment's injector, then three managers through the
   * fragment's own injector. The presenter comes from the memoized provider, while the managers
   * are fetched from appComponent on every call; for example, injecting two fragments yields one
   * shared presenter, but appComponent.internetManager() is called again for each. A null from
   * appComponent throws NullPointerException with the given message and leaves the later fields of
   * the fragment unset. Returns the same fragment it was given.
   */
  private AccountInfoFragment injectAccountInfoFragment(
      AccountInfoFragment accountInfoFragment) {
    BaseFragment_MembersInjector.injectMPresenter(
        accountInfoFragment, accountInfoPresenterProvider.get());

    AccountInfoFragment_MembersInjector.injectMInternetManager(
        accountInfoFragment,
        Preconditions.checkNotNull(
            appComponent.internetManager(),
            "Cannot return null from a non-@Nullable component method"));

    AccountInfoFragment_MembersInjector.injectMSharedPreferencesManager(
        accountInfoFragment,
        Preconditions.checkNotNull(
            appComponent.sharedPreferencesManager(),
            "Cannot return null from a non-@Nullable component method"));

    AccountInfoFragment_MembersInjector.injectMSessionRepository(
        accountInfoFragment,
        Preconditions.checkNotNull(
            appComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));

    return accountInfoFragment;
  }

  /**
   * Adapts AppComponent.sessionRepository to a Provider. Nothing is cached here, so each get asks
   * appComponent again, and a null result fails at that get rather than at build time. The other
   * nested provider classes follow the same pattern for their own AppComponent method.
   */
  private static final class SessionRepositoryProvider
      implements Provider<SessionRepository> {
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

  private static final class InternetManagerProvider implements Provider<InternetManager> {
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

  private static final class ApplicationProvider implements Provider<Application> {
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

  private static final class TaskManagerProvider implements Provider<TaskManager> {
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

  private static final class JwtManagerProvider implements Provider<JWTManager> {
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

  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class UserPoolManagerProvider implements Provider<UserPoolManager> {
    private final AppComponent appComponent;

    UserPoolManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPoolManager get() {
      return Preconditions.checkNotNull(
          appComponent.userPoolManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class SharedPreferencesManagerProvider
      implements Provider<SharedPreferencesManager> {
    private final AppComponent appComponent;

    SharedPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesManager get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferencesManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class NakedNotificationManagerProvider
      implements Provider<NakedNotificationManager> {
    private final AppComponent appComponent;

    NakedNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NakedNotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.nakedNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once with NullPointerException
   * and overwrites any earlier value. Build checks the inputs in field order and reports the first
   * missing one with an IllegalStateException naming its class.
   */
  public static final class Builder {
    private Base.BaseViewModule baseViewModule;

    private AccountInfo.ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Can be called more than once; each call makes a separate component with its own presenter,
     * sharing the same modules and AppComponent.
     */
    public AccountInfoComponent build() {
      if (baseViewModule == null) {
        throw new IllegalStateException(
            Base.BaseViewModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            AccountInfo.ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountInfoComponent(this);
    }

    public Builder baseViewModule(Base.BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    public Builder viewModule(AccountInfo.ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
