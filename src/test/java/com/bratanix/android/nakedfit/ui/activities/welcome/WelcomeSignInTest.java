/*
 * Checks where the welcome screen sends a user whose session the app kept, and Google sign-in,
 * using the AccountsTestSupport helpers for accounts, scans and intents. Each stored-session test
 * first signs in by e-mail through a first WelcomeActivity and LoginActivity, then builds a second
 * WelcomeActivity and checks which screen it starts. That is BodyModelActivity when the user has a
 * scan, InitialSetupActivity when not, and PostFirstScanActivity when a scan was posted after
 * sign-in. The Google tests check the stored provider and user, and that an unknown e-mail goes to
 * account creation.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.activities.login.LoginActivity;
import com.bratanix.android.nakedfit.ui.activities.post_first_scan.PostFirstScanActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The welcome screen's sign-ins: Google, and the automatic one for a session the app kept, which
 * goes on to the screen that fits the user's scans.
 */
public class WelcomeSignInTest extends AppTestBase {

    @After
    public void signOutOfGoogle() {
        // Clears the GoogleSignInApi.ACCOUNT_SETTING system property after every test, so a value
        // left by one test does not carry into the next.
        System.clearProperty(GoogleSignInApi.ACCOUNT_SETTING);
    }

    /** Signs in with e-mail from a first welcome screen, so the app keeps the session. */
    private void signInWithEmail(String email, Class<? extends Activity> landing) {
        // The first welcome screen only starts the e-mail sign-in; the test under way then builds
        // a second one to see what it does on its own.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.email_passwordTv);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.loginEmail_emailEt, email);
        type(login, R.id.loginEmail_passwordEt, PASSWORD);
        click(login, R.id.loginEmail_loginBtn);
        // Asserts that the landing screen given by the caller is the one started after login.
        nextStarted(landing);
    }

    /**
     * Creates a fresh e-mail account in both the user pool and the backend, so the login can
     * succeed. withScan adds one scan, which decides whether the session lands on the body model
     * or on initial setup.
     */
    private String emailUser(boolean withScan) {
        String email = newEmail("auto");
        userPoolAccount(email, PASSWORD);
        backendAccount(email, "user_pool");
        if (withScan) {
            scan(email, "user_pool");
        }
        return email;
    }

    @Test
    public void storedSessionWithScansOpensTheBodyModel() {
        signInWithEmail(emailUser(true), BodyModelActivity.class);
        // No clicks are made on this second screen; it must route the stored session by itself.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        nextStarted(BodyModelActivity.class);
        await(welcome::isFinishing);
        // The single scan from emailUser(true) must be in the repository's cache after the
        // automatic sign-in.
        assertEquals(1, NakedApp.getAppComponent().userRepository().getCachedScans().size());
    }

    @Test
    public void storedSessionWithoutScansOpensInitialSetup() {
        signInWithEmail(emailUser(false), InitialSetupActivity.class);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        nextStarted(InitialSetupActivity.class);
        await(welcome::isFinishing);
    }

    @Test
    public void storedSessionWithAScanUnderWayOpensThePostFirstScanScreen() {
        String email = emailUser(false);
        signInWithEmail(email, InitialSetupActivity.class);
        // A scan posted through the backend after the first sign-in makes the next welcome start
        // go to PostFirstScanActivity instead of InitialSetupActivity.
        backend("POST", "me/scans", "user_pool", email, "deviceHash=test-scanner");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        nextStarted(PostFirstScanActivity.class);
    }

    @Test
    public void googleSignInOfAKnownUser() {
        String email = newEmail("google");
        // A backend account under the google provider makes this e-mail a known user, so sign-in
        // leads to initial setup and not to account creation.
        backendAccount(email, "google");
        signInWithGoogle(email);
        nextStarted(InitialSetupActivity.class);
        assertEquals(SignInProvider.GOOGLE, NakedApp.getAppComponent().sessionRepository().getSignInProvider());
        assertEquals(email, NakedApp.getAppComponent().sessionRepository().getCurrentUser().getEmail());
    }

    @Test
    public void googleSignInOfAnUnknownUserGoesToAccountCreation() {
        String email = newEmail("newgoogle");
        // No backend account is made, so the user is unknown to the backend.
        signInWithGoogle(email);
        nextStarted(CreateAccountActivity.class);
        // The current user is set from the Google account even though the account is not yet
        // created.
        assertEquals(email, NakedApp.getAppComponent().sessionRepository().getCurrentUser().getEmail());
    }
}
