/*
 * Fills every injectable field of an already constructed WebViewPresenter, using providers given
 * at construction: the six fields inherited from BasePresenter and its own mView. injectMembers
 * follows the same field order as WebViewPresenter_Factory.provideInstance, and that factory also
 * uses the static injectMView. Each injectMembers call fetches new values from every provider, so
 * repeating it overwrites all seven fields.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import android.app.Application;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewPresenter_MembersInjector implements MembersInjector<WebViewPresenter> {
  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Base.View> mBaseViewProvider;

  private final Provider<TaskManager> mTaskManagerProvider;

  private final Provider<JWTManager> mJWTManagerProvider;

  private final Provider<WebView.View> mViewProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public WebViewPresenter_MembersInjector(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<WebView.View> mViewProvider) {
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mBaseViewProvider = mBaseViewProvider;
    this.mTaskManagerProvider = mTaskManagerProvider;
    this.mJWTManagerProvider = mJWTManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Static counterpart of the constructor.
   */
  public static MembersInjector<WebViewPresenter> create(
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<Base.View> mBaseViewProvider,
      Provider<TaskManager> mTaskManagerProvider,
      Provider<JWTManager> mJWTManagerProvider,
      Provider<WebView.View> mViewProvider) {
    return new WebViewPresenter_MembersInjector(
        mSessionRepositoryProvider,
        mInternetManagerProvider,
        mApplicationProvider,
        mBaseViewProvider,
        mTaskManagerProvider,
        mJWTManagerProvider,
        mViewProvider);
  }

  /**
   * Works on a presenter created elsewhere. If run twice on one instance, it replaces every field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(WebViewPresenter instance) {
    // Inherited fields are set first through BasePresenter_MembersInjector, and the presenter's
    // own view is set last.
    BasePresenter_MembersInjector.injectMSessionRepository(
        instance, mSessionRepositoryProvider.get());
        BasePresenter_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
        BasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
        BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
        BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
        injectMView(instance, mViewProvider.get());
  }

  /**
   * Assigns the package-private field directly, with no null check here; WebViewPresenter_Factory
   * also calls it.
   */
  public static void injectMView(WebViewPresenter instance, WebView.View mView) {
    instance.mView = mView;
  }
}
