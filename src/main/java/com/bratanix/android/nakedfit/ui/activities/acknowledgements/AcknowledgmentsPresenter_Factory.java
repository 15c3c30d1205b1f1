/*
 * Creates fully injected AcknowledgmentsPresenter objects from seven providers. Six feed the
 * fields inherited from BasePresenter and one supplies the screen's view. get delegates to the
 * static provideInstance, which builds with the no-argument constructor and then assigns every
 * field, so no presenter is handed out half-filled. No caching happens here: each get yields a new
 * presenter and calls every provider once.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcknowledgmentsPresenter_Factory
    implements Factory<AcknowledgmentsPresenter> {
  /**
   * The same seven providers appear in this order in the constructor, create and provideInstance.
   */
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<Acknowledgments.View> mViewProvider;

  public AcknowledgmentsPresenter_Factory(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Acknowledgments.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Each call builds and returns a new presenter, calling all seven providers once.
   */
  @Override
  public AcknowledgmentsPresenter get() {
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
   * Base fields are injected before the screen's own view, matching the order of
   * AcknowledgmentsPresenter_MembersInjector.injectMembers. If any provider throws, the partly
   * filled instance is dropped and never returned.
   */
  public static AcknowledgmentsPresenter provideInstance(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Acknowledgments.View> mViewProvider) {
    // Uses the package-private constructor, which requires this factory to share the presenter's
    // package.
    AcknowledgmentsPresenter instance = new AcknowledgmentsPresenter();
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
    BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
    BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
    // Assigned last through the presenter's own injector, after all six base fields.
    AcknowledgmentsPresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static AcknowledgmentsPresenter_Factory create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<Acknowledgments.View> mViewProvider) {
    return new AcknowledgmentsPresenter_Factory(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Returns a bare presenter with no field injected. Every injected field stays null until
   * injectMembers is run on it.
   */
  public static AcknowledgmentsPresenter newAcknowledgmentsPresenter() {
    return new AcknowledgmentsPresenter();
  }
}
