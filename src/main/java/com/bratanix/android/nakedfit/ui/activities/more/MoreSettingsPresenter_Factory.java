/*
 * Builds a wired MoreSettingsPresenter for Dagger from seven providers. get() forwards them to
 * provideInstance, which constructs the presenter with its no-argument constructor. It then sets
 * the six BasePresenter fields through BasePresenter_MembersInjector and the view through
 * MoreSettingsPresenter_MembersInjector. create() builds the factory, and
 * newMoreSettingsPresenter() returns an instance with nothing set.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreSettingsPresenter_Factory implements Factory<MoreSettingsPresenter> {
  /**
   * The stored providers are resolved anew on each get(), so each call can see fresh dependency
   * values.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  /**
   * Supplies the MoreSettings.View for the presenter's own field, separate from the Base.View that
   * mBaseViewProvider feeds to BasePresenter.
   */
  private final Provider<MoreSettings.View> mViewProvider;

  /**
   * Only stores the providers; no dependency is created while the factory is built.
   */
  public MoreSettingsPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<MoreSettings.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Delegates to the static provideInstance, which creates a new presenter on every call.
   */
  @Override
  public MoreSettingsPresenter get() {
    return provideInstance(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * The presenter is constructed before any dependency is set, so its constructor cannot use them.
   * Each provider's get() is then called exactly once, with base fields set before the view. A
   * provider that throws stops the build and no presenter is returned.
   */
  public static MoreSettingsPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<MoreSettings.View> mViewProvider) {
    // Fields are set after construction because the constructor takes no arguments.
    MoreSettingsPresenter instance = new MoreSettingsPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // The view is set last, after every BasePresenter field is in place.
    MoreSettingsPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving them.
   */
  public static MoreSettingsPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<MoreSettings.View> mViewProvider) {
    return new MoreSettingsPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Returns a presenter on which neither the base nor the view setters have run.
   */
  public static MoreSettingsPresenter newMoreSettingsPresenter() {
    return new MoreSettingsPresenter();
  }
}
