/*
 * Groups the login screen's contract: a module that hands a given View to the dependency graph,
 * the View callbacks the screen offers, and the Presenter operations that the view calls into.
 * LoginActivity implements View and wires itself in through ViewModule.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import androidx.fragment.app.FragmentActivity;

import dagger.Provides;

public interface Login {

    /**
     * Binds Login.View to the exact instance passed to the constructor. This is how the presenter
     * factory receives the activity that built the component.
     */
    @dagger.Module
    class ViewModule {
        private final View mView;

        public ViewModule(View mView) {
            this.mView = mView;
        }

        @Provides
        View provideView() {
            return mView;
        }

    }

    /**
     * The callbacks fall into groups: navigation (show, start, do, goBack), user intents
     * (onWantTo), result reports (onAccountNotVerified, onExistingUser, onWrongVerificationCode),
     * and email and password accessors.
     */
    interface View {

        void showForgotPasswordFragment();

        void showSignUpFragment();

        void showVerificationEmail(String email, boolean b);

        void showSetNewPassword(String code);

        void showUserNotFoundError();

        void doLogin();

        void startCreateAccountActivity();

        void doInitialSetup();

        void goBack();

        void onWantToLogin(String email, String password);

        void onWantToSignUp(String email, String password);

        void onWantToCheckVerificationCode(String code, String email, boolean fromLogin);

        void onWantToResendEmail(String email);

        void onWantToResetPassword(String email);

        String getCurrentEmail();

        String getCurrentPassword();

        void onAccountNotVerified(String email);

        void onExistingUser(String email);

        void onWrongVerificationCode();

        void onConfirmNewPassword(String email, String code, String newPassword);

        void setCurrentEmail(String email);

        void setCurrentPassword(String password);

        void showProgressBar();

        void hideProgressBar();

        FragmentActivity getContext();
    }

    /**
     * Screens read and write email and password through getters and setters here, so the values
     * persist between fragment steps.
     */
    interface Presenter {

        void onSignUp(String email, String password);

        void onSendVerificationCode(String email);

        void onForgotPassword(String email);

        void onCheckVerificationCode(String code, String email, boolean fromLogin);

        void onConfirmNewPassword(String code, String verificationCode, String password);

        void doLogin(String email, String password);

        void destroy();

        String getEmail();

        void setEmail(String email);

        String getPassword();

        void setPassword(String password);
    }
}
