package com.bratanix.android.nakedfit.ui.activities.more;

import static com.bratanix.android.nakedfit.AppTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.Jwt;
import standin.StandIns;

/**
 * A user registered on the backend stand-in who signs in the way the app starts: the welcome
 * screen's Google button, answered by the Google sign-in stand-in. For tests based on
 * AppTestBase, which starts the stand-ins before the app.
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /**
     * Registers a new user (Ann Lee, born 1990-05-04, 180 cm, male, white) and signs in; returns
     * the session user.
     */
    public static User signIn() throws Exception {
        String email = "user-" + UUID.randomUUID() + "@example.com";
        System.setProperty("naked.google.account", email);
        register(email);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.continue_google).performClick();
        Intent signIn = shadowOf(welcome).getNextStartedActivity();
        shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, signIn);
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return NakedApp.getAppComponent().sessionRepository().getCurrentUser();
    }

    private static void register(String email) throws Exception {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("email", email);
        claims.put("exp", System.currentTimeMillis() / 1000 + 3600);
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty(StandIns.API_URL) + "me/register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("type", "google");
        connection.setRequestProperty("token", Jwt.mint(claims));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("email=" + email + "&birthDate=1990-05-04T00:00:00.000Z&firstName=Ann&lastName=Lee"
                    + "&gender=MALE&sex=MALE&bodyShape=RECTANGLE&race=1&height=180&units=METRIC")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("register: HTTP " + connection.getResponseCode());
        }
    }
}
