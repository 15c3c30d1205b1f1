/*
 * Welcome screen that decides at launch whether to log the user in automatically or show the
 * sign-in options. Auto login waits until the device clock is set to automatic, or until the user
 * leaves a clock dialog by either button. startAutoLogin then either sends a stored session
 * through the presenter, after a silent Google sign-in when that was the login method, or calls
 * presenter.start. Results from the sign-in flows and the date settings screen come back through
 * onActivityResult. The presenter drives navigation and progress dialogs through the Welcome.View
 * methods.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.activities.login.LoginActivity;
import com.bratanix.android.nakedfit.ui.activities.post_first_scan.PostFirstScanActivity;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements Welcome.View {

    public static final String TAG = "WelcomeActivity";

    /**
     * Matched in onActivityResult. Any request code other than this and RC_DATE_SETTINGS goes to
     * the presenter as a Facebook result, so a new request code needs its own case there.
     */
    public static final int RC_GOOGLE_SIGN_IN = 100;
    private static final int RC_DATE_SETTINGS = 101;
    /**
     * Used to find a clock dialog already held by the fragment manager, so onResume reuses it
     * instead of stacking a second copy.
     */
    private static final String CLOCK_DIALOG_TAG = "WelcomeActivity.clockDialog";

    /**
     * Set as the first step of startAutoLogin; once it is true, onResume no longer offers the
     * clock dialog even if the clock is still manual.
     */
    private boolean mAutoLoginStarted;

    @BindView(R.id.splash)
    View mSplashView;

    @BindView(R.id.signIn_other_accountLl)
    LinearLayout mSignInOtherAccountLinearLayout;

    public static Intent newInstance(Context context, boolean animate) {
        return BaseActivity.newActivityInstance(context, animate, WelcomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // If dateTime settings is on automatic, can start auto Login
        if (UIUtils.isTimeAutomatic(getContentResolver())) {
            startAutoLogin();
        } else {
            // With a manual clock the splash stays up behind the dialog that onResume shows.
            // startAutoLogin runs later, from a dialog button or from the settings result.
            mSplashView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on resume while time is manual and auto login has not started yet. A dialog already
        // showing (e.g. restored after rotation) is reused and gets the listener again.
        if (!UIUtils.isTimeAutomatic(getContentResolver()) && !mAutoLoginStarted) {

            final ConfirmDialogFragment shownDialog =
                    (ConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag(CLOCK_DIALOG_TAG);
            final ConfirmDialogFragment dialog = shownDialog != null ? shownDialog : ConfirmDialogFragment.newInstance(
                    getString(R.string.alert_system_clock_title), getString(R.string.alert_system_clock_description),
                    getString(R.string.alert_system_clock_cancel), getString(R.string.alert_system_clock_settings), false, true);

            dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    dialog.dismiss();
                    // Leaves auto login pending. It resumes in onActivityResult under
                    // RC_DATE_SETTINGS.
                    startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), RC_DATE_SETTINGS);
                }

                @Override
                public void onCancelDialogClick() {
                    dialog.dismiss();
                    // Cancelling goes ahead with the clock as it is.
                    startAutoLogin();
                }

                @Override
                public void onExtraClick() {
                }

            });

            // A restored dialog is already attached to the fragment manager, so only a newly
            // created one is shown here.
            if (shownDialog == null) {
                dialog.show(getSupportFragmentManager(), CLOCK_DIALOG_TAG);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connected while the activity is started and disconnected in onStop, so the silent Google
        // sign-in in startAutoLogin uses a client that is connecting or connected.
        mSessionRepository.getGoogleApiClient().connect();
    }

    @Override
    protected void onStop() {
        mSessionRepository.getGoogleApiClient().disconnect();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class finishes destroying the activity.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        // Builds a fresh component for each activity instance, with this activity as the
        // Welcome.View. build throws if any of the three inputs is missing.
        DaggerWelcomeActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Welcome.ViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.signIn_other_accountLl)
    public void onLoginWithEmailAndPassword() {
        startActivity(LoginActivity.newInstance(this, false));
    }

    @Override
    public void doLogin() {
        startMainActivity();
    }

    @Override
    public void doInitialSetup() {
        startInitialSetup();
    }

    @Override
    public void startCreateAccountActivity() {
        startActivity(CreateAccountActivity.newInstance(this, false));
    }

    @OnClick(R.id.facebook_login_button)
    public void onContinueWithFacebook() {
        FacebookDeprecatedFragmentDialog facebookDeprecatedFragmentDialog = new FacebookDeprecatedFragmentDialog();
        facebookDeprecatedFragmentDialog.show(getSupportFragmentManager(), FacebookDeprecatedFragmentDialog.TAG);
    }

    @OnClick(R.id.google_login_button)
    public void onContinueWithGoogle() {
        mPresenter.isAccountCreationIsPending();
        mPresenter.startGoogleSignIn();
    }

    @Override
    public void startAutoLogin() {
        mAutoLoginStarted = true;
        // Auto login needs both a stored session and no pending account creation. If either check
        // fails, the user stays on the welcome screen and presenter.start runs instead.
        if (mSessionRepository.isUserLoggedIn() && !mPresenter.isAccountCreationIsPending()) {
            LogDNA.d(TAG + " -- User is LoggedIn");
            if (mSessionRepository.isLoggedInWithGoogle()) {
                mSplashView.setVisibility(View.VISIBLE);
                LogDNA.d(TAG + " -- Is logged in with Google");
                // A Google session is refreshed silently before login. On error the splash hides
                // to reveal the sign-in options, and onWantToLogin is not called.
                mSessionRepository.googleSilentSignIn(new SessionRepositoryImpl.GoogleSilentSignInListener() {
                    @Override
                    public void onSignedIn() {
                        mPresenter.onWantToLogin();
                    }

                    @Override
                    public void onError() {
                        mSplashView.setVisibility(View.GONE);
                    }
                });
            } else {
                LogDNA.d(TAG + " -- Is not logged in with Google");
                mSplashView.setVisibility(View.VISIBLE);
                mPresenter.onWantToLogin();
            }
        } else {
            LogDNA.d(TAG + " -- User is not loggedIn");
            // The splash shown while the clock was asked about gives way to the sign-in options.
            mSplashView.setVisibility(View.GONE);
            mPresenter.start();
        }
    }

    private void startMainActivity() {
        // finish() removes the welcome screen from the back stack, so Back from the main screen
        // does not return here; startInitialSetup does the same.
        startActivity(BodyModelActivity.newInstance(this, false, false, ""));
        finish();
    }

    private void startInitialSetup() {
        startActivity(InitialSetupActivity.newInstance(this, false));
        finish();
    }

    @Override
    public void showLoginProgressDialog() {
        showProgressDialog(getString(R.string.login_progress_dialog_message));
    }

    @Override
    public void dismissLoginProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void showPostFirstScanFlow() {
        // Unlike startMainActivity and startInitialSetup, this keeps the welcome activity on the
        // back stack.
        startActivity(PostFirstScanActivity.newInstance(this, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_GOOGLE_SIGN_IN:
                // A cancelled Google sign-in is ignored. Every other result code, including
                // failures, is passed to the presenter with its data.
                if (resultCode != RESULT_CANCELED) {
                    mPresenter.onGoogleResult(data);
                }
                break;
            case RC_DATE_SETTINGS:
                // Resumes auto login whatever the result code is, and without checking the clock
                // again.
                startAutoLogin();
                break;
            default:
                // Every unmatched request code lands here, so the presenter receives the raw codes
                // and data.
                mPresenter.onFacebookResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
