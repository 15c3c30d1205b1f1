package com.bratanix.android.nakedfit.ui.activities.more;

import static com.bratanix.android.nakedfit.AppTestBase.await;
import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.backend;
import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.signInWithGoogle;
import static org.robolectric.Shadows.shadowOf;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;

import java.util.UUID;

/**
 * A user registered on the backend stand-in who signs in the way the app starts: the welcome
 * screen's Google button, answered by the Google sign-in stand-in. For tests based on
 * AppTestBase, which starts the stand-ins before the app.
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /**
     * Registers a new user (Ann Lee, born 1990-05-04, 180 cm, male, white) in the form the app's
     * account creation sends, and signs in; returns the session user.
     */
    public static User signIn() {
        String email = "user-" + UUID.randomUUID() + "@example.com";
        backend("POST", "me/register", "google", email, "email=" + email
                + "&birthDate=1990-05-04&firstName=Ann&lastName=Lee"
                + "&gender=MALE&sex=MALE&bodyShape=RECTANGLE&race=1&height=180&units=METRIC");
        WelcomeActivity welcome = signInWithGoogle(email);
        shadowOf(welcome).getNextStartedActivity(); // the Google sign-in, answered
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return NakedApp.getAppComponent().sessionRepository().getCurrentUser();
    }
}
