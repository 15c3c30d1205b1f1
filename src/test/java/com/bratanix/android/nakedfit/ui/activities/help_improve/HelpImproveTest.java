package com.bratanix.android.nakedfit.ui.activities.help_improve;

import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The data-consent screen that follows registration: yes gives the user the data-collection role
 * on the backend, no leaves it off, and both go on to the initial setup.
 */
public class HelpImproveTest extends AppTestBase {

    @After
    public void signOutOfGoogle() {
        System.clearProperty(GoogleSignInApi.ACCOUNT_SETTING);
    }

    /** Answers the consent question as a registered, signed-in user; true when the backend gives the role. */
    private boolean answer(int option) {
        String email = newEmail("consent");
        backendAccount(email, "google");
        signInWithGoogle(email);
        nextStarted(InitialSetupActivity.class);
        HelpImproveActivity activity = Robolectric.buildActivity(HelpImproveActivity.class,
                HelpImproveActivity.newInstance(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertFalse(activity.findViewById(R.id.continue_bt).isEnabled());
        // the screen asks for the roles as it opens; an answer needs them
        await(() -> NakedApp.getAppComponent().userRepository().getCachedUserRoles() != null);
        click(activity, option);
        click(activity, R.id.continue_bt);
        Intent next = nextStarted(InitialSetupActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return JsonParser.parseString(backend("GET", "me", "google", email, null)).getAsJsonObject()
                .getAsJsonObject("roles").get("isDataCollector").getAsBoolean();
    }

    @Test
    public void yesAddsTheDataCollectionRole() {
        assertTrue(answer(R.id.yes_option));
    }

    @Test
    public void noLeavesTheRoleOff() {
        assertFalse(answer(R.id.no_option));
    }
}
