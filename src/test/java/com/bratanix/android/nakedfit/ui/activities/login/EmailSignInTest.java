/*
 * Each test reaches the login screen the way a user does, through openLogin, which taps the e-mail
 * entry on the welcome screen. Accounts are seeded in two places: userPoolAccount for sign-in and
 * backendAccount with the "user_pool" provider for the profile. Where one is left out, the outcome
 * changes: no user-pool account gives the user-not-found dialog, and no backend account sends a
 * new sign-up to account creation. Confirmation and reset codes are read back with
 * UserPoolStandIn.getLastConfirmationCode.
 */
package com.bratanix.android.nakedfit.ui.activities.login;

import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.SetNewPasswordFragment;
import com.bratanix.android.nakedfit.ui.activities.login.fragments.VerifyEmailFragment;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.UserPoolStandIn;

/**
 * E-mail sign-in, sign-up and password reset, from the welcome screen against the user-pool and
 * backend stand-ins.
 */
public class EmailSignInTest extends AppTestBase {

    private LoginActivity openLogin() {
        // The welcome screen is built first because the login screen is reached by tapping
        // email_passwordTv on it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.email_passwordTv);
        return open(LoginActivity.class);
    }

    @Test
    public void knownUserSignsIn() {
        String email = newEmail("known");
        // The user needs both a user-pool account to sign in and a backend account holding the
        // profile whose name is checked below.
        userPoolAccount(email, PASSWORD);
        backendAccount(email, "user_pool");
        LoginActivity login = openLogin();

        type(login, R.id.loginEmail_emailEt, email);
        type(login, R.id.loginEmail_passwordEt, PASSWORD);
        click(login, R.id.loginEmail_loginBtn);

        nextStarted(InitialSetupActivity.class);
        // A successful e-mail sign-in records USER_POOL as the session's sign-in provider.
        assertEquals(SignInProvider.USER_POOL, NakedApp.getAppComponent().sessionRepository().getSignInProvider());
        assertEquals("Ada", NakedApp.getAppComponent().sessionRepository().getCurrentUser().getName());
    }

    @Test
    public void signInButtonNeedsAnEmailAndAPasswordThatMeetsTheRules() {
        LoginActivity login = openLogin();
        type(login, R.id.loginEmail_emailEt, "not-an-email");
        type(login, R.id.loginEmail_passwordEt, PASSWORD);
        assertFalse(login.findViewById(R.id.loginEmail_loginBtn).isEnabled());
        type(login, R.id.loginEmail_emailEt, "someone@example.com");
        assertTrue(login.findViewById(R.id.loginEmail_loginBtn).isEnabled());
        // "short12" mixes letters and digits but has only seven characters, while the other two
        // are long enough but use one kind of character, so each fails a different rule.
        for (String weak : new String[]{"short12", "onlyletters", "12345678"}) {
            type(login, R.id.loginEmail_passwordEt, weak);
            assertFalse(weak, login.findViewById(R.id.loginEmail_loginBtn).isEnabled());
        }
    }

    @Test
    public void unknownUserGetsTheUserNotFoundDialog() {
        LoginActivity login = openLogin();
        type(login, R.id.loginEmail_emailEt, newEmail("nobody"));
        type(login, R.id.loginEmail_passwordEt, PASSWORD);
        click(login, R.id.loginEmail_loginBtn);
        // No account was seeded for this e-mail, so the attempt ends in the user-not-found dialog.
        assertDialog(login, R.string.user_not_found_title);
    }

    @Test
    public void signUpVerifiesTheEmailThenSignsInAndGoesToAccountCreation() {
        String email = newEmail("new");
        LoginActivity login = openLogin();
        click(login, R.id.loginEmail_signUpBtn);
        type(login, R.id.signUp_emailEt, email);
        type(login, R.id.signUp_passwordEt, PASSWORD);
        click(login, R.id.signUp_signUpBtn);
        // Waits for the verify-email screen before typing into it.
        await(() -> login.isFragmentVisible(VerifyEmailFragment.getFragmentTag()));

        // a wrong code is refused
        type(login, R.id.verifyEmail_codeEt, "000000");
        assertDialog(login, R.string.verify_email_wrong_code_title);

        // resend sends a new code
        String firstCode = UserPoolStandIn.getLastConfirmationCode(email);
        click(login, R.id.verifyEmail_resendEmailBtn);
        await(() -> !firstCode.equals(UserPoolStandIn.getLastConfirmationCode(email)));

        type(login, R.id.verifyEmail_codeEt, UserPoolStandIn.getLastConfirmationCode(email));
        // No backend account exists for this new user, so signing in leads to account creation
        // rather than initial setup.
        nextStarted(CreateAccountActivity.class);
        assertEquals(email, NakedApp.getAppComponent().sessionRepository().getCurrentUser().getEmail());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeThenSignsIn() {
        String email = newEmail("forgot");
        userPoolAccount(email, PASSWORD);
        backendAccount(email, "user_pool");
        LoginActivity login = openLogin();
        type(login, R.id.loginEmail_emailEt, email);
        click(login, R.id.loginEmail_forgotPasswordTv);
        click(login, R.id.forgotPassword_resetPasswordBtn);
        await(() -> login.isFragmentVisible(SetNewPasswordFragment.getFragmentTag()));

        // "brandnew456" has letters and digits and eleven characters, so it meets the rules that
        // the sign-in test checks.
        type(login, R.id.setNewPassword_passwordEt, "brandnew456");
        type(login, R.id.setNewPassword_codeEt, UserPoolStandIn.getLastConfirmationCode(email));
        assertTrue(login.findViewById(R.id.setNewPassword_loginBtn).isEnabled());
        click(login, R.id.setNewPassword_loginBtn);

        // The backend account seeded above is what sends the user on to initial setup after the
        // reset.
        nextStarted(InitialSetupActivity.class);
        assertEquals(SignInProvider.USER_POOL, NakedApp.getAppComponent().sessionRepository().getSignInProvider());
    }
}
