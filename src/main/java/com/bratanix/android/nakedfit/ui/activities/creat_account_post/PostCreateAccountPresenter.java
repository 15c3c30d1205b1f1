/*
 * Registers the user collected during onboarding and, once the server accepts it, makes that user
 * the session user and moves the screen on. setUser must come before signUp, which reads the
 * stored User's fields. signUp shows progress, calls UserRepository.register and hides progress
 * when the call ends; success stores the server id, identifies the user for notifications,
 * schedules push registration, marks account creation finished and opens the next screen. Failure
 * logs and shows a retry prompt whose REGISTER key brings control back to signUp through
 * retryAction.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.os.Bundle;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.AccountCreationState;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScoped
public class PostCreateAccountPresenter extends BasePresenter implements PostCreateAccount.Presenter {

    private static final String REGISTER = "register";

    @Inject
    PostCreateAccount.View mView;
    @Inject
    UserRepository mUserRepository;
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    SharedPreferencesManager mSharedPreferencesManager;
    @Inject
    NakedNotificationManager mNakedNotificationManager;

    /**
     * Constructor
     */
    @Inject
    PostCreateAccountPresenter() {
        super();
    }

    /**
     * User using on the register
     */
    private User mUser;

    /**
     * Composite disposable
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Override
    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public void signUp() {

        mView.showCreatingAccountProgress();

        // Sex is upper-cased and height rounded to a whole number before sending; for example,
        // 175.6 becomes 176.
        mSubscriptions.add(mUserRepository.register(mUser.getEmail(), mUser.getBirthday(), mUser.getName(), mUser.getLastName(),
                mUser.getGender(), mUser.getSex().toUpperCase(), "RECTANGLE", mUser.getRacesI(),
                mUser.getRaceOtherS(), Math.round(mUser.getHeight()), mUser.getUnit())
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(userRegisterDTO -> {

                    // The registered user, with the id the backend gave it, becomes the session user
                    User user = mUser;
                    // The id is set on the same User object the presenter holds, so later reads of
                    // mUser see it too.
                    user.setId(userRegisterDTO.getId());
                    mSessionRepository.updateUser(user);

                    mNakedNotificationManager.identifyUser(user);

                    // Push registration waits three seconds after a successful registration.
                    Single.timer(3, TimeUnit.SECONDS).subscribe((timer) -> {
                        mNakedNotificationManager.registerForPush();
                    });

                    // Persisted under the AccountCreationState key before the next screen opens.
                    mSharedPreferencesManager.save("AccountCreationState", AccountCreationState.FINISHED);

                    mView.startHelpImproveActivity();
                }, (throwable) -> {
                    LogDNA.d("PostCreateAccountPresenter -- Error creating the account: " + throwable.getMessage());
                    showErrorMessageAndRetry(R.string.create_account_error_message, REGISTER, null);
                }));
    }

    @Override
    public void retryAction(String action, Bundle arguments) {

        // Only REGISTER is handled; any other action name is ignored.
        switch (action) {

            case REGISTER:
                signUp();
                break;
        }
    }
}
