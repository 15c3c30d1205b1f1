/*
 * Hosts the login flow in one activity that swaps fragments in a single container and routes user
 * actions to the presenter. The onWantTo methods forward to mPresenter. The presenter answers
 * through the show, on and do methods, which switch fragments, put errors on the visible fragment
 * or start the next activity. Dependencies arrive through injectDependencies, which builds a
 * LoginActivityComponent with this activity as the view. Email and password are read and written
 * through the presenter rather than stored here.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.ForgotPasswordFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.LoginFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.OnBackPressedFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.SetNewPasswordFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.SignUpFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.VerifyEmailFragment;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.KeyboardUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements Login.View, ConfirmDialogFragment.ConfirmDialogListener {

    public static final String TAG = "LoginActivity";


    /**
     * clearTop is passed through to the base helper that builds the Intent.
     */
    public static Intent newInstance(Context context, boolean clearTop) {
        return newActivityInstance(context, clearTop, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initializeToolbar(true);

        // On recreation the fragment manager restores the earlier fragments. The login fragment is
        // therefore added only on a fresh start; adding it again would replace whatever screen was
        // restored.
        if (savedInstanceState == null) {
            showLoginFragment();
        }

    }


    private void showLoginFragment() {

        startFragment(LoginFragment.newInstance(), LoginFragment.getFragmentTag());

    }

    @Override
    protected void injectDependencies() {
        // Passes this activity as the Login.View, so the presenter built here calls back into this
        // instance.
        DaggerLoginActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Login.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }


    @Override
    public void showProgressBar() {
        super.showProgressBar(R.layout.layout_progress_spinner_white);
    }


    @Override
    public void showSignUpFragment() {
        startFragmentFromRightAndBack(SignUpFragment.newInstance(), SignUpFragment.getFragmentTag());
    }

    @Override
    public void showForgotPasswordFragment() {
        startFragmentFromTopAndBack(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.getFragmentTag());
    }

    /**
     * The four animations cover enter and exit, plus their reverse when going back. addToBackStack
     * lets the back button return to the previous screen. The keyboard is hidden first so it does
     * not stay over the new screen.
     */
    private void startFragmentFromRightAndBack(Fragment fragment, String tag) {
        KeyboardUtils.hideSoftKeyboard(this);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same as the right-slide variant, but vertical, and it leaves the keyboard as it is.
     */
    private void startFragmentFromTopAndBack(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_down, R.anim.slide_out_up)
                .replace(R.id.container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Used for the root login screen: it adds no back-stack entry and commits synchronously. The
     * commit is allowed even after state has been saved, so a late call does not throw.
     */
    private void startFragment(Fragment fragment, String tag) {
        KeyboardUtils.hideSoftKeyboard(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onWantToLogin(String email, String password) {
        mPresenter.doLogin(email, password);
    }

    @Override
    public void onWantToSignUp(String email, String password) {
        mPresenter.onSignUp(email, password);
    }

    @Override
    public void showVerificationEmail(String email, boolean fromLogin) {
        startFragmentFromRightAndBack(VerifyEmailFragment.newInstance(email, fromLogin), VerifyEmailFragment.getFragmentTag());
    }

    @Override
    public void onWantToCheckVerificationCode(String email, String code, boolean fromLogin) {
        mPresenter.onCheckVerificationCode(code, email, fromLogin);
    }

    @Override
    public void onWantToResendEmail(String email) {
        mPresenter.onSendVerificationCode(email);
    }

    @Override
    public void onWantToResetPassword(String email) {
        mPresenter.onForgotPassword(email);
    }


    /**
     * Only the forgot-password screen shows this error; if any other fragment is visible, the
     * report is dropped.
     */
    @Override
    public void onAccountNotVerified(String email) {
        if (isFragmentVisible(ForgotPasswordFragment.getFragmentTag())) {
            ((ForgotPasswordFragment) getFragment(ForgotPasswordFragment.getFragmentTag())).showErrorMessage();
        }
    }

    /**
     * The verification screen is checked first. If neither it nor the new-password screen is
     * visible, nothing is shown.
     */
    @Override
    public void onWrongVerificationCode() {
        if (isFragmentVisible(VerifyEmailFragment.getFragmentTag())) {
            ((VerifyEmailFragment) getFragment(VerifyEmailFragment.getFragmentTag())).showErrorMessage();
        } else if (isFragmentVisible(SetNewPasswordFragment.getFragmentTag())) {
            ((SetNewPasswordFragment) getFragment(SetNewPasswordFragment.getFragmentTag())).showErrorMessage();
        }

    }

    @Override
    public void onExistingUser(String email) {
        if (isFragmentVisible(SignUpFragment.getFragmentTag())) {
            ((SignUpFragment) getFragment(SignUpFragment.getFragmentTag())).showErrorMessage(email);
        }
    }

    @Override
    public void showUserNotFoundError() {
        // runOnUiThread moves the dialog work to the main thread, where showing a dialog fragment
        // must happen, whatever thread the caller reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                        getString(R.string.user_not_found_title), getString(R.string.user_not_found_description), null,
                        getString(R.string.user_not_found_confirm), true, false);
                dialogFragment.setListener(LoginActivity.this);
                dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
            }
        });

    }

    @Override
    public void onConfirmNewPassword(String email, String code, String newPassword) {
        mPresenter.onConfirmNewPassword(email, code, newPassword);
    }

    @Override
    public void showSetNewPassword(String code) {
        startFragmentFromRightAndBack(SetNewPasswordFragment.newInstance(code), SetNewPasswordFragment.getFragmentTag());
    }

    @Override
    public void doLogin() {
        // Opens the body model screen without finishing this activity, unlike
        // startCreateAccountActivity.
        startActivity(BodyModelActivity.newInstance(this, false, false, ""));
    }

    @Override
    public void doInitialSetup() {
        startActivity(InitialSetupActivity.newInstance(this, false));
    }


    @Override
    public void startCreateAccountActivity() {
        startActivity(CreateAccountActivity.newInstance(this, false));
        // Finishing removes the login screen, so pressing back from account creation does not
        // return here.
        finish();
    }

    @Override
    public void goBack() {
        // Goes through onBackPressed so the visible fragment gets its back hook before the default
        // handling.
        onBackPressed();
    }

    @Override
    public String getCurrentEmail() {
        return mPresenter.getEmail();
    }

    @Override
    public String getCurrentPassword() {
        return mPresenter.getPassword();
    }

    @Override
    public void setCurrentEmail(String email) {
        mPresenter.setEmail(email);
    }

    @Override
    public void setCurrentPassword(String password) {
        mPresenter.setPassword(password);
    }


    /**
     * Both checks run independently, letting a visible forgot-password or sign-up fragment react
     * before super pops the back stack or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (isFragmentVisible(ForgotPasswordFragment.getFragmentTag())) {
            ((OnBackPressedFragment) getFragment(ForgotPasswordFragment.getFragmentTag())).onBackPressed();
        }
        if (isFragmentVisible(SignUpFragment.getFragmentTag())) {
            ((OnBackPressedFragment) getFragment(SignUpFragment.getFragmentTag())).onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Returns this activity, so the presenter can use it as both a context and a fragment host.
     */
    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onCancelDialogClick() {

    }

    @Override
    public void onExtraClick() {

    }

}
