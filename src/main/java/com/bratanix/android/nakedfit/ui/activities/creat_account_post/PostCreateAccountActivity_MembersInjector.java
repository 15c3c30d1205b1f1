/*
 * Fills the injected fields of a PostCreateAccountActivity from three providers: the presenter,
 * the internet manager and the session repository. These fields belong to BaseActivity, so each is
 * set through a static setter of BaseActivity_MembersInjector.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCreateAccountActivity_MembersInjector implements MembersInjector<PostCreateAccountActivity> {
  /**
   * One provider per injected field, each asked once per injectMembers call.
   */
  private final Provider<PostCreateAccountPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  public PostCreateAccountActivity_MembersInjector(
      Provider<PostCreateAccountPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<PostCreateAccountActivity> create(
      Provider<PostCreateAccountPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider) {
      return new PostCreateAccountActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(PostCreateAccountActivity instance) {
    // Each provider is asked for its value at injection time, in this order; whether it returns a
    // new or a shared instance depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
  }
}
