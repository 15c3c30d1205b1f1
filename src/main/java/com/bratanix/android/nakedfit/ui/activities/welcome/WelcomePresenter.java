/*
 * Drives the welcome screen's sign-in by turning a Facebook result, a Google result or an existing
 * session into a backend user lookup. It then sends the view to login, initial setup, account
 * creation or the post-first-scan flow. Social results go through loginUser, which saves the
 * profile, token and provider in fields so retryAction can replay the request under the
 * LOGIN_REQUEST tag. An existing session goes through onWantToLogin and onSignedIn. Users who have
 * a scan then run getBaseLine and downloadScans before doLogin. Most streams are added to
 * mSubscriptions, which destroy() disposes, and anything added after that is disposed at once.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.manager.ScanReminderManager;
import com.bratanix.android.nakedfit.domain.model.AccountCreationState;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserSocialResponse;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.util.RxRetryWithDelay;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.comparator.ScanComparator;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.ExceptionUtils;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * {@link Welcome.Presenter} implementation.
 */
@ActivityScoped
public class WelcomePresenter extends BasePresenter
        implements Welcome.Presenter, SessionRepositoryImpl.GoogleSilentSignInListener, RxRetryWithDelay.RxRetryWithDelayListener {

    /**
     * Tag shared by the handlerError calls and the retryAction switch. A retry replays loginUser
     * only when its tag equals this value.
     */
    private static final String LOGIN_REQUEST = "login_request";

    /**
     * Request code passed to startActivityForResult with the Google sign-in intent.
     */
    private final static int RESULT_GOOGLE = 100;

    @Inject
    Welcome.View mView;

    @Inject
    SessionRepository mSessionRepository;

    @Inject
    UserRepository mUserRepository;

    @Inject
    JWTManager mJWTManager;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    FacebookAuthManager mFacebookAuthManager;

    @Inject
    GoogleAuthManager mGoogleAuthManager;

    @Inject
    SocialMediaManager mSocialMediaManager;

    @Inject
    UserPoolManager mUserPoolManager;

    @Inject
    NakedNotificationManager mNakedNotificationManager;

    /**
     * Holds the last social sign-in so retryAction can rebuild the loginUser call and the 401
     * branch can log the user in locally. These are null until loginUser first runs, and while
     * mCurrentUser is null retryAction logs out instead of retrying.
     */
    private User mCurrentUser;
    private String mCurrentAccessToken;
    private SignInProvider mCurrentProvider;

    // Subscription catalog
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Empty because every dependency arrives by field injection after construction, so no method
     * here may run before injection completes.
     */
    @Inject
    WelcomePresenter() {

    }

    /**
     * The Facebook callback stream lives in mSubscriptions, so it stops once destroy() runs. The
     * progress dialog is shown before the profile fetch, and loginUser's doFinally dismisses it, or
     * the stream's error handler does when the fetch fails.
     */
    @Override
    public void start() {
        // The Facebook path reaches loginUser only through the stream subscribed below, so start()
        // must run before startFacebookSignIn for a Facebook sign-in to finish.
        LogDNA.d("WelcomePresenter start");

        //Start Facebook Callbacks
        mSubscriptions.add(
                mFacebookAuthManager.initFacebookCallbacks()
                        .flatMapSingle(accessToken -> {
                            mView.showLoginProgressDialog();
                            return mFacebookAuthManager.getFacebookData(accessToken);
                        })
                        .compose(RxUtils.applySingleSchedulers())
                        .subscribe(userSocialResponse -> {
                                    loginUser(userSocialResponse.getUser().getName(), userSocialResponse.getUser().getLastName(), userSocialResponse.getUser().getAvatar(), userSocialResponse.getUser().getEmail(), userSocialResponse.getUser().getPhone(), userSocialResponse.getUser().getBirthday(), userSocialResponse.getUser().getBirthdayMasked(), userSocialResponse.getAccessToken(), userSocialResponse.getSignInProvider());

                                }
                                , e -> {
                                    mView.dismissLoginProgressDialog();
                                    LogDNA.d("Welcome Activity -- Error Logged in with Facebook: " + e.getMessage());
                                    Timber.d("Error on Auth Facebook: %s", e.getMessage());
                                }
                        ));
    }

    /**
     * Sets the SDK logging behaviour first, then starts sign-in with the login behaviour chosen by
     * mSocialMediaManager.
     */
    @Override
    public void startFacebookSignIn(FragmentActivity activity) {
        mFacebookAuthManager.setFacebookLoggingBehavior();
        mFacebookAuthManager.startFacebookSignIn(activity, mSocialMediaManager.getLoginBehaviorForFacebook());
    }

    @Override
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        mFacebookAuthManager.onFacebookResult(requestCode, resultCode, data);
    }

    /**
     * Launches the Google intent under RESULT_GOOGLE.
     */
    @Override
    public void startGoogleSignIn() {
        mView.getActivity().startActivityForResult(mGoogleAuthManager.startGoogleSignIn(), RESULT_GOOGLE);
    }

    /**
     * Reads the sign-in result synchronously and passes every field to loginUser. No progress
     * dialog is shown on this path, but loginUser still dismisses one when its lookup ends.
     */
    @Override
    public void onGoogleResult(Intent data) {
        UserSocialResponse userSocialResponse = mGoogleAuthManager.onGoogleResult(data);
        loginUser(userSocialResponse.getUser().getName(), userSocialResponse.getUser().getLastName(), userSocialResponse.getUser().getAvatar(), userSocialResponse.getUser().getEmail(), userSocialResponse.getUser().getPhone(), userSocialResponse.getUser().getBirthday(), userSocialResponse.getUser().getBirthdayMasked(), userSocialResponse.getAccessToken(), userSocialResponse.getSignInProvider());
    }

    /**
     * Once disposed, mSubscriptions disposes anything added to it right away, so streams this
     * presenter starts afterwards deliver nothing.
     */
    @Override
    public void destroy() {
        if (!mSubscriptions.isDisposed()) {
            mSubscriptions.dispose();
        }
    }

    @Override
    public String getCurrentUserId() {
        // Returns the session user's id as text, for example "42" for id 42, or null when the
        // session has no user.
        return mSessionRepository.getCurrentUser() != null ? String.valueOf(mSessionRepository.getCurrentUser().getId()) : null;
    }

    @Override
    public boolean isAccountCreationIsPending() {
        // Returns false with no side effects when no state is saved or the state is anything other
        // than IN_PROGRESS. For IN_PROGRESS it signs out of Google and the user pool, saves NONE
        // and returns true.
        if (mSharedPreferencesManager.get("AccountCreationState", AccountCreationState.class) != null
                && mSharedPreferencesManager.get("AccountCreationState", AccountCreationState.class)
                == AccountCreationState.IN_PROGRESS) {

            mSessionRepository.googleLogOut();
            mUserPoolManager.signOut();
            mSharedPreferencesManager.save("AccountCreationState", AccountCreationState.NONE);
            return true;
        }
        return false;
    }

    @Override
    public void onWantToLogin() {

        //Check silent login
        LogDNA.d("onWantToLogin");
        // Silent sign-in runs only for a Google session whose stored token has expired, with this
        // presenter as the listener. A Google session with a valid token, and every non-Google
        // session, go straight to onSignedIn.
        if (mSessionRepository.isLoggedInWithGoogle()) {
            mJWTManager.setToken(mSessionRepository.getAccessToken());

            if (mJWTManager.isExpired()) {
                mSessionRepository.googleSilentSignIn(this);
            } else {
                onSignedIn();
            }
        } else {
            onSignedIn();
        }

    }

    /**
     * Fetches scans dated from 01-01-2017 to today in UTC, both formatted MM-dd-yyyy. It drops
     * scans whose status is DELETED, sorts the rest, caches them and calls doLogin. A failed fetch
     * also calls doLogin, so login does not wait on the scans succeeding.
     */
    private void downloadScans() {
        LogDNA.d("downloadScans begin");

        mSubscriptions.add(
                mUserRepository.getScans("01-01-2017", DateUtils.getFormatStringUTC(new Date(), "MM-dd-yyyy"))
                        .subscribe(scans -> {
                            Observable.just(scans)
                                    .flatMap(Observable::fromIterable)
                                    .filter(scan -> !scan.getStatus().equals("DELETED"))
                                    .toList()
                                    .subscribe(scanList -> {
                                        // The reverse of ScanComparator's order, so the scan the
                                        // comparator ranks last comes first in the cache.
                                        Collections.sort(scanList, Collections.reverseOrder(new ScanComparator()));
                                        mUserRepository.setCachedScans(scanList);
                                        mView.doLogin();
                                    });
                        }, e -> {
                            Timber.d("Error on Downloads Scan: %s", e.getMessage());
                            mView.doLogin();
                        }));

        LogDNA.d("downloadScans end");
    }

    /**
     * Caches the baseline capture id when a scan with one comes back. Both the success and error
     * paths continue to downloadScans, so a missing or failed baseline does not block login.
     */
    private void getBaseLine() {
        LogDNA.d("getBaseLine begin");
        mSubscriptions.add(
                mUserRepository.getBaseline()
                        .subscribe(scan -> {
                            if (scan != null && scan.getCaptureId() != null) {
                                mUserRepository.setCachedBaseline(scan.getCaptureId());
                            }
                            downloadScans();
                        }, e -> {
                            Timber.d("Error on Get Baseline: %s", e.getMessage());
                            downloadScans();
                        }));
        LogDNA.d("getBaseLine end");
    }

    /**
     * Fetches the current user to confirm the session, refreshes the stored session user, then
     * lets checkForInitialSetup pick the next screen. On failure it passes the error to
     * handledErrors with this presenter as the silent sign-in listener, then logs the session out.
     */
    @Override
    public void onSignedIn() {
        //Get User to be sure of User signed in status
        LogDNA.d("WelcomePresenter onSignedIn");
        mSubscriptions.add(
                mUserRepository.getCurrentUser()
                        .subscribe(user -> {
                            LogDNA.d("WelcomePresenter onSignedIn calling updateUser");
                            //Update Session Details
                            mSessionRepository.updateUser(user);
                            LogDNA.d("WelcomePresenter onSignedIn calling checkForInitialSetup");
                            checkForInitialSetup(user);
                            LogDNA.d("WelcomePresenter onSignedIn returned from checkForInitialSetup");

                        }, e -> {
                            handledErrors(e, this);
                            LogDNA.e("WelcomePresenter -- onSignedIn - error logging user out", e);
                            mSessionRepository.logOut();
                        }));
    }

    @Override
    public void onError() {
    }

    /**
     * Identifies the session user for notifications and registers for push after a 3-second timer.
     * A user with a scan goes through getBaseLine; any other user is routed by the status of their
     * scan.
     */
    private void checkForInitialSetup(User user) {
        mNakedNotificationManager.identifyUser(mSessionRepository.getCurrentUser());
        Single.timer(3, TimeUnit.SECONDS)
                .subscribe((l) -> {
                    mNakedNotificationManager.registerForPush();
                });

        if (user.isHasScan()) {
            getBaseLine();
        } else {
            mSubscriptions.add(
                    mUserRepository.getScanStatus()
                            .subscribe(scanStatusDTO -> {
                                // A scan in any of the three terminal states (completed, errored
                                // or cancelled) leads to initial setup. Any other status shows the
                                // post-first-scan flow, unless the session reports an FSF error,
                                // which also leads to initial setup.
                                if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_COMPLETED)
                                        || scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_ERRORED)
                                        || scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_CANCELLED)) {
                                    mView.doInitialSetup();
                                } else {
                                    if (!mSessionRepository.getErrorOnFSF()) {
                                        mView.showPostFirstScanFlow();
                                    } else {
                                        mView.doInitialSetup();
                                    }
                                }
                            }, e -> {
                                //Shouldn't go in here, but go to init setup in case
                                mView.doInitialSetup();
                            }));
        }
    }

    /**
     * Saves the profile, token and provider in fields before the request, because retryAction and
     * the 401 branch both read them.
     */
    private void loginUser(String name, String lastName, String avatar, String email, String phone, String birthday, String birthdayMasked, String accessToken, SignInProvider signInProvider) {
        LogDNA.d("loginUser");
        mSessionRepository.setSignInProvider(signInProvider);
        mCurrentUser = new User(name, lastName, avatar, email, phone);
        mCurrentUser.setBirthday(birthday);
        mCurrentUser.setBirthdayMasked(birthdayMasked);
        mCurrentAccessToken = accessToken;
        mCurrentProvider = signInProvider;

        mSubscriptions.add(
                mUserRepository.getCurrentUser()
                        .doFinally(mView::dismissLoginProgressDialog)
                        .retryWhen(new RxRetryWithDelay(1, this))
                        .doOnError(throwable -> {
                            // An error that the base presenter does not handle and that carries
                            // HTTP 401 stores the social profile in the session and opens account
                            // creation. Other unhandled errors only reach the log in the error
                            // handler below.
                            if (!handlerError(throwable, LOGIN_REQUEST)) {
                                HttpException httpException = ExceptionUtils.getHttpException(throwable);
                                if (httpException != null && httpException.code() == 401) {
                                    mSessionRepository.logIn(mCurrentUser, mCurrentAccessToken, mCurrentProvider);
                                    mView.startCreateAccountActivity();
                                }
                            }
                        })
                        .subscribe(user -> {
                            // Calling SetUser to SessionRepository here to ensure we have the current user to activate scheduled reminder
                            if (user != null) {

                                // Stores the user returned by the backend, not the profile built
                                // from the social data, together with this call's token and
                                // provider.
                                mSessionRepository.logIn(user, accessToken, signInProvider);

                                // A user with a scan goes through baseline and scan download
                                // before doLogin; a user without one goes directly to initial
                                // setup.
                                if (user.isHasScan()) {
                                    getBaseLine();
                                } else {
                                    mView.doInitialSetup();
                                }

                                // Preference keys are a prefix plus the user id, so user 42 reads
                                // SPScanReminderActive42 and SPScanReminderData42. The reminder is
                                // rescheduled only when the flag is true and saved reminder data
                                // exists.
                                final String userId = String.valueOf(mSessionRepository.getCurrentUser().getId());
                                final String key = "SPScanReminderActive".concat(userId);
                                final boolean active = mSharedPreferencesManager.getBoolean(key);

                                if (active) {
                                    final String dataKey = "SPScanReminderData".concat(userId);
                                    final ScanReminderData data = mSharedPreferencesManager.get(dataKey, ScanReminderData.class);

                                    if (data != null) {
                                        ScanReminderManager.scheduleReminder(mView.getContext(), data);
                                    }
                                }
                            }
                        }, e -> {
                            LogDNA.e("WelcomePresenter -- getCurrentUser", e);
                        }));
    }

    /**
     * Both overloads report the error under the LOGIN_REQUEST tag; the second also passes a Google
     * silent sign-in listener on to handlerError.
     */
    @Override
    public boolean handledErrors(Throwable t) {
        return handlerError(t, LOGIN_REQUEST);
    }

    @Override
    public boolean handledErrors(Throwable t, SessionRepositoryImpl.GoogleSilentSignInListener googleSilentSignInListener) {
        return handlerError(t, LOGIN_REQUEST, googleSilentSignInListener);
    }

    @Override
    public void retryAction(String tag) {
        // With saved sign-in data, LOGIN_REQUEST replays loginUser with the same profile, token
        // and provider, and any other tag does nothing. Without saved data, loginUser never ran,
        // so the session is cleared and the view restarts auto-login.
        LogDNA.d("retryAction" + tag);
        // Identify the request and retry
        if (mCurrentUser != null) {
            switch (tag) {
                case LOGIN_REQUEST:
                    loginUser(
                            mCurrentUser.getName(),
                            mCurrentUser.getLastName(),
                            mCurrentUser.getAvatar(),
                            mCurrentUser.getEmail(),
                            mCurrentUser.getPhone(),
                            mCurrentUser.getBirthday(),
                            mCurrentUser.getBirthdayMasked(),
                            mCurrentAccessToken,
                            mCurrentProvider
                    );
                    break;
            }
            LogDNA.d("retryAction end" + tag);
        } else {
            logOut();
            mView.startAutoLogin();
        }
    }

    /**
     * Signs out of the user pool only for email-and-password sessions. It then clears the session
     * and resets the cached baseline to -1 and the cached scans to null.
     */
    private void logOut() {
        if (mSessionRepository.isLoggedInWithEmailAndPassword()) {
            mUserPoolManager.signOut();
        }
        mSessionRepository.logOut();
        mUserRepository.setCachedBaseline(-1);
        mUserRepository.setCachedScans(null);
    }

}
