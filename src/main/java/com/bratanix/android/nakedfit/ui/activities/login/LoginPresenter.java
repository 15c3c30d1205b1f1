/*
 * Drives the login screen by calling the user-pool manager for sign-in, sign-up, code
 * confirmation, password reset and code resend, with the view's progress bar shown around each
 * call and failures sent through verifyError to one view reaction. A successful sign-in leads to
 * loginUser, which fetches the app's user record, stores it in the session, sets up push
 * notifications and any stored scan reminder, and then either asks the view for initial setup or
 * loads the baseline and the scan list before telling the view to log in. Most requests are held
 * in one CompositeDisposable that destroy disposes. The new-password request has its own
 * disposable, so a repeated request cancels the earlier one. mPassword is kept between calls so
 * that a verified sign-up or password reset can log in without asking for the password again.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import android.util.Log;

import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.manager.ScanReminderManager;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.UserPoolManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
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
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

@ActivityScoped
public class LoginPresenter extends BasePresenter implements Login.Presenter, RxRetryWithDelay.RxRetryWithDelayListener {

    /**
     * Tags passed to handlerError and received back in retryAction, where only LOGIN_REQUEST
     * triggers any action.
     */
    private final static String LOGIN_REQUEST = "login_request";
    private final static String BASELINE_REQUEST = "baseline_request";

    @Inject
    UserRepository mUserRepository;

    @Inject
    SessionRepository mSessionRepository;

    @Inject
    Login.View mView;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    JWTManager mJWTManager;

    @Inject
    UserPoolManager mUserPoolManager;

    @Inject
    NakedNotificationManager mNakedNotificationManager;

    /**
     * Set through setEmail and read through getEmail, so the view can keep the email it entered
     * here between screens.
     */
    private String mEmail;
    /**
     * Written by setPassword, onSignUp and onConfirmNewPassword, and read later when a verified
     * code or reset leads to doLogin.
     */
    private String mPassword;

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Email of the latest loginUser call, kept so retryAction can repeat that call.
     */
    private String mCurrentEmail;
    /**
     * Kept out of mSubscriptions so onConfirmNewPassword can cancel only its own earlier request;
     * destroy disposes it separately.
     */
    protected Disposable mConfirmNewPasswordDisposable;

    @Inject
    LoginPresenter() {
    }

    /**
     * logInUser emits whether the account is verified, and only true continues to loginUser. False
     * ends the flow once the progress bar is hidden. Errors go to verifyError; for example, an
     * unverified user makes the view open the verification-email screen.
     */
    @Override
    public void doLogin(String email, String password) {
        mSubscriptions.add(mUserPoolManager.logInUser(email, password)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .doFinally(mView::hideProgressBar)
                .subscribe(isVerified -> {
                            LogDNA.d("LoginPresenter -- Can login with email and password: " + String.valueOf(isVerified));
                            if (isVerified) {
                                loginUser(email);
                            }
                        },
                        error -> {
                            LogDNA.d("LoginPresenter -- Can't login with error: " + error.getMessage());
                            verifyError(error, email);
                        }
                ));
    }

    /**
     * createAccount emits how the confirmation code was delivered. Only the EMAIL type stores the
     * password and opens the verification screen; any other type is only logged.
     */
    @Override
    public void onSignUp(String email, String password) {
        mSubscriptions.add(mUserPoolManager.createAccount(email, password)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .doFinally(mView::hideProgressBar)
                .subscribe(confirmationType -> {
                            LogDNA.d("LoginPresenter -- Verification coded sent to: " + confirmationType);
                            if (confirmationType.equals(UserPoolManagerImpl.ConfirmationType.EMAIL.getValue())) {
                                mPassword = password;
                                mView.showVerificationEmail(email, false);
                            }
                        },
                        error -> {
                            LogDNA.d("LoginPresenter -- Error on Sign Up: " + error.getMessage());
                            verifyError(error, email);
                        }));
    }

    /**
     * With is_confirmed false, the code completes a sign-up, so a verified code logs in with the
     * stored mPassword. With true, the view just goes back. No doFinally is used: each branch
     * hides the progress bar itself, except the doLogin path, where doLogin's own doFinally hides
     * it.
     */
    @Override
    public void onCheckVerificationCode(String email, String verificationCode, boolean is_confirmed) {
        mSubscriptions.add(mUserPoolManager.wantToConfirmSignUp(email, verificationCode)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .subscribe(isVerified -> {
                            LogDNA.d("LoginPresenter -- OnCheckVerificationCode is confirmed: " + String.valueOf(isVerified));
                            if (isVerified) {
                                if (!is_confirmed)
                                    doLogin(email, mPassword);
                                else {
                                    mView.hideProgressBar();
                                    mView.goBack();
                                }
                            } else {
                                mView.hideProgressBar();
                                mView.onWrongVerificationCode();
                            }
                        },
                        error -> {
                            mView.hideProgressBar();
                            // Only a code mismatch reaches the user; other errors are logged and
                            // the progress bar is hidden.
                            if (error instanceof CodeMismatchException)
                                mView.onWrongVerificationCode();
                            LogDNA.d("LoginPresenter -- OnCheckVerificationCode error: " + error.getMessage());
                            Log.d("LoginFlow", error.getMessage());
                        }));
    }

    @Override
    public void onConfirmNewPassword(String verificationCode, String email, String password) {
        // Stored before the request so that the doLogin after a verified result signs in with the
        // new password.
        mPassword = password;
        // Cancels any earlier request so that only the latest one can update the view.
        disposeConfirmNewPasswordDisposable();
        LogDNA.d("LoginPresenter -- Sending verification code");
        mConfirmNewPasswordDisposable = mUserPoolManager.confirmNewPassword(verificationCode, email, password)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .subscribe(isVerified -> {
                            LogDNA.d("LoginPresenter -- onConfirmNewPassword is confirmed: " + String.valueOf(isVerified));
                            mView.hideProgressBar();
                            // A false result sends the view back to the set-new-password screen
                            // for the same email.
                            if (isVerified)
                                doLogin(email, mPassword);
                            else mView.showSetNewPassword(email);
                        },
                        error -> {
                            LogDNA.d("LoginPresenter -- OnConfirmNewPassword error: " + error.getMessage());
                            verifyError(error, email);
                            mView.hideProgressBar();
                            Log.d("LoginFlow", error.getMessage());
                        });
    }

    @Override
    public void onSendVerificationCode(String email) {
        // The result is only logged; the view's screen does not change on success or failure.
        mSubscriptions.add(mUserPoolManager.wantToResendConfirmationCode(email)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .doFinally(mView::hideProgressBar)
                .subscribe(isVerified -> LogDNA.d("LoginPresenter -- onSendVerificationCode confirmed: " + String.valueOf(isVerified)),
                        error -> {
                            LogDNA.d("LoginPresenter -- onSendVerificationCode error: " + error.getMessage());
                            mView.hideProgressBar();
                            Log.d("LoginFlow", error.getMessage());
                        }));
    }

    /**
     * checkError reduces the error to a kind, and each handled kind gets one view call. Kinds
     * absent from the switch produce only the log line. USER_EXISTS_ALREADY casts the error to
     * UsernameExistsException, so checkError must return that kind only for that exception type.
     */
    private void verifyError(Throwable error, String email) {
        Log.d("LoginFlow", error.getMessage());
        switch (mUserPoolManager.checkError(error)) {
            case USER_NOT_FOUND:
                mView.showUserNotFoundError();
                break;
            case USER_NOT_VERIFIED:
                mView.showVerificationEmail(email, false);
                break;
            case USER_EXISTS_ALREADY:
                mView.onExistingUser(((UsernameExistsException) error).getErrorMessage());
                break;
            case USER_NOT_VERIFIED_FORGOT_PASSWORD:
                mView.onAccountNotVerified(email);
                break;
            case WRONG_VERIFICATION_CODE_NEW_PASSWORD:
                mView.onWrongVerificationCode();
                break;
        }
    }

    @Override
    public void onForgotPassword(String email) {
        // Unlike the other user-pool calls this is an Observable, and each emission hides the
        // progress bar and then either logs in with the stored mPassword or shows the
        // set-new-password screen.
        mSubscriptions.add(mUserPoolManager.forgotPassword(email)
                .compose(RxUtils.applyObservableSchedulers())
                .doOnSubscribe(disposable -> mView.showProgressBar())
                .subscribe(isVerified -> {
                            LogDNA.d("LoginPresenter -- onForgotPassword confirmed: " + String.valueOf(isVerified));
                            mView.hideProgressBar();
                            if (isVerified)
                                doLogin(email, mPassword);
                            else mView.showSetNewPassword(email);
                        },
                        error -> {
                            verifyError(error, email);
                            mView.hideProgressBar();
                            LogDNA.d("LoginPresenter -- onForgotPassword error: " + error.getMessage());
                            Log.d("LoginFlow", error.getMessage());
                        }));
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public void setPassword(String password) {
        mPassword = password;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public void destroy() {
        // Disposing the composite cancels every request added to it. In RxJava, later adds to a
        // disposed composite are disposed at once, so the presenter is not reusable after this
        // call.
        mSubscriptions.dispose();
        disposeConfirmNewPasswordDisposable();
    }

    /**
     * Runs after a verified sign-in. Failures pass to RxRetryWithDelay with this presenter as
     * listener, and doOnError runs before the subscriber's own error handler.
     */
    private void loginUser(String email) {
        mCurrentEmail = email;

        mSubscriptions.add(mUserRepository.getCurrentUser()
                .doFinally(mView::hideProgressBar)
                .retryWhen(new RxRetryWithDelay(1, this))
                .doOnError(error -> {

                    LogDNA.d("LoginPresenter -- loginUser error: " + error.getMessage());

                    // When BasePresenter's handlerError does not take the error, an HTTP 401 means
                    // the app has no record for this user: a User built from the email and empty
                    // strings is stored, and account creation starts.
                    if (!handlerError(error, LOGIN_REQUEST)) {

                        HttpException ex = ExceptionUtils.getHttpException(error);

                        if (ex != null) {
                            if (ex.code() == 401) {
                                mSessionRepository.updateUser(new User("", "", "", email, ""));
                                mView.startCreateAccountActivity();
                            }
                        }
                    }
                })
                .subscribe(apiUser -> {
                    LogDNA.d("LoginPresenter -- loginUser success");
                    if (apiUser != null) {
                        mSessionRepository.updateUser(apiUser);

                        mNakedNotificationManager.identifyUser(apiUser);

                        // Register for push notifications after a short delay
                        Single.timer(3, TimeUnit.SECONDS).subscribe(tick -> {
                            mNakedNotificationManager.registerForPush();
                        });

                        // Users who have a scan go through getBaseLine, then downloadScans, then
                        // view.doLogin; the rest get the initial setup flow.
                        if (apiUser.isHasScan()) getBaseLine();
                        else mView.doInitialSetup();

                        // Reminder flag and data are saved under keys suffixed with the session
                        // user's id, for example id 42 gives "SPScanReminderActive42". A reminder
                        // is scheduled only when the flag is true and data is stored under the
                        // matching key.
                        if(mSharedPreferencesManager.getBoolean("SPScanReminderActive".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())))){

                            ScanReminderData reminderData = mSharedPreferencesManager.get("SPScanReminderData".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())), ScanReminderData.class);

                            if(reminderData != null){
                                ScanReminderManager.scheduleReminder(mView.getContext(), reminderData);
                            }
                        }
                    }
                }, error -> {
                    LogDNA.d("LoginPresenter -- loginUser error: " + error.getMessage());
                }));
    }

    private void downloadScans() {
        // Requests scans from a fixed start date up to today, formatted MM-dd-yyyy in UTC.
        mSubscriptions.add(mUserRepository.getScans("01-01-2017", DateUtils.getFormatStringUTC(new Date(), "MM-dd-yyyy"))
                .subscribe(scans -> {
                            LogDNA.d("LoginPresenter -- downloadScans success");
                            // Drops scans whose status is DELETED, sorts the rest in reverse
                            // ScanComparator order and caches them; for example, three scans with
                            // one DELETED leave two cached.
                            Observable.just(scans).flatMap(Observable::fromIterable).filter(scan -> !scan.getStatus().equals("DELETED")).toList().subscribe(scanList -> {
                                Collections.sort(scanList, Collections.reverseOrder(new ScanComparator()));
                                mUserRepository.setCachedScans(scanList);
                                mView.doLogin();
                            });
                        },
                        error -> {
                            LogDNA.d("LoginPresenter -- downloadScans error: " + error.getMessage());
                            Log.d("Error", error.getMessage());
                            // A failed fetch still lets the login finish, just without a fresh
                            // scan cache.
                            mView.doLogin();
                        }));
    }

    private void getBaseLine() {
        // doFinally chains downloadScans whether the baseline request succeeds or fails.
        mSubscriptions.add(mUserRepository.getBaseline()
                .doFinally(this::downloadScans)
                .subscribe(scan -> {
                            LogDNA.d("LoginPresenter -- getBaseline success");
                            // A null scan or capture id leaves the cached baseline unchanged,
                            // while an error below stores -1.
                            if (scan != null && scan.getCaptureId() != null) {
                                mUserRepository.setCachedBaseline(scan.getCaptureId());//Cache id of current baseline.
                            }
                        },
                        error -> {
                            LogDNA.e("LoginPresenter -- getBaseline error", error);
                            mUserRepository.setCachedBaseline(-1);
                        }));
    }

    @Override
    public boolean handledErrors(Throwable error) {
        // Uses the LOGIN_REQUEST tag, so any retry reached through this path reruns loginUser.
        return handlerError(error, LOGIN_REQUEST);
    }

    @Override
    public boolean handledErrors(Throwable error, SessionRepositoryImpl.GoogleSilentSignInListener sessionListener) {
        // This overload always reports the error as unhandled.
        return false;
    }

    private void disposeConfirmNewPasswordDisposable() {
        if (mConfirmNewPasswordDisposable != null) {
            mConfirmNewPasswordDisposable.dispose();
        }
    }

    @Override
    public void retryAction(String retryAction) {
        // Listener callback from RxRetryWithDelay. LOGIN_REQUEST repeats loginUser for
        // mCurrentEmail, and any other tag is ignored.
        switch (retryAction) {
            case LOGIN_REQUEST:
                loginUser(mCurrentEmail);
                break;
            default:
                break;
        }
    }
}
