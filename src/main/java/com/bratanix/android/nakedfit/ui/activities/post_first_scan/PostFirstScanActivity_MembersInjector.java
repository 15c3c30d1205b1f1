/*
 * Fills PostFirstScanActivity's injected fields from five providers. Constructing the injector,
 * directly or through create, only stores the providers. Each injectMembers call then calls get()
 * once on every provider. The presenter, internet manager and session repository belong to the
 * base activity and are set through BaseActivity_MembersInjector; the notification and social
 * media managers are set through this class's static helpers.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFirstScanActivity_MembersInjector implements MembersInjector<PostFirstScanActivity> {
  /**
   * Each provider supplies one field of the activity, in the same order as the constructor
   * parameters.
   */
  private final Provider<PostFirstScanPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<NakedNotificationManager> mNakedNotificationManagerProvider;

  private final Provider<SocialMediaManager> mSocialMediaManagerProvider;

  public PostFirstScanActivity_MembersInjector(
      Provider<PostFirstScanPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mNakedNotificationManagerProvider = mNakedNotificationManagerProvider;
    this.mSocialMediaManagerProvider = mSocialMediaManagerProvider;
  }

  public static MembersInjector<PostFirstScanActivity> create(
      Provider<PostFirstScanPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<NakedNotificationManager> mNakedNotificationManagerProvider,
      Provider<SocialMediaManager> mSocialMediaManagerProvider) {
    return new PostFirstScanActivity_MembersInjector(mPresenterProvider, mInternetManagerProvider, mSessionRepositoryProvider, mNakedNotificationManagerProvider, mSocialMediaManagerProvider);
  }

  @Override
  public void injectMembers(PostFirstScanActivity instance) {
    // The three base-activity fields are filled first, then the two fields declared on this
    // activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMInternetManager(instance, mInternetManagerProvider.get());
    BaseActivity_MembersInjector.injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMNakedNotificationManager(instance, mNakedNotificationManagerProvider.get());
    injectMSocialMediaManager(instance, mSocialMediaManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mNakedNotificationManager must stay non-private and inside this
   * package.
   */
  public static void injectMNakedNotificationManager(PostFirstScanActivity instance,
      NakedNotificationManager mNakedNotificationManager) {
    instance.mNakedNotificationManager = mNakedNotificationManager;
  }

  public static void injectMSocialMediaManager(PostFirstScanActivity instance,
      SocialMediaManager mSocialMediaManager) {
    // Direct assignment, so mSocialMediaManager must also stay visible to this package.
    instance.mSocialMediaManager = mSocialMediaManager;
  }
}
