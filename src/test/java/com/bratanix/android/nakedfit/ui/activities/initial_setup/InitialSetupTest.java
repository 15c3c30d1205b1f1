/*
 * A backend account for the google provider is made first and the user is then signed in, so the
 * screen opens for a registered user. The test taps each entry in turn. After every tap it takes
 * the next started intent with nextStarted, so the order of taps must match the order of the
 * intents being checked.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanActivity;
import com.bratanix.android.nakedfit.ui.activities.more.MoreSettingsActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The initial setup a signed-in user without scans lands on: its greeting and the screens its
 * tiles and its menu open.
 */
public class InitialSetupTest extends AppTestBase {

    /**
     * Clears a JVM-wide system property so that its value does not carry into later tests.
     */
    @After
    public void signOutOfGoogle() {
        System.clearProperty(GoogleSignInApi.ACCOUNT_SETTING);
    }

    @Test
    public void tilesAndMenuOpenTheirScreens() {
        String email = newEmail("setup");
        backendAccount(email, "google");
        signInWithGoogle(email);
        InitialSetupActivity activity = open(InitialSetupActivity.class);
        // The title is the welcome_screen_title format filled with "Ada", the first name the test
        // expects from the backend account.
        assertEquals(activity.getString(R.string.welcome_screen_title, "Ada"),
                ((TextView) activity.findViewById(R.id.welcomeActivity_welcomeTitleTv)).getText().toString());

        click(activity, R.id.welcomeActivity_setupScannerRl);
        nextStarted(OOBEActivity.class);

        click(activity, R.id.welcomeActivity_scanLl);
        // The scan tile asks for Bluetooth first; FirstScanActivity starts only after that request
        // gets RESULT_OK.
        ShadowActivity.IntentForResult bluetooth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, bluetooth.intent.getAction());
        shadowOf(activity).receiveResult(bluetooth.intent, Activity.RESULT_OK, null);
        nextStarted(FirstScanActivity.class);

        click(activity, R.id.welcomeActivity_doNotHaveScannerTv);
        Intent web = nextStarted(WebViewActivity.class);
        assertEquals(activity.getString(R.string.welcome_screen_do_not_have_scanner_url), web.getStringExtra("key_url"));

        click(activity, R.id.more_bt);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_menu).getVisibility());
        // Tapping the touch-interaction view outside the menu closes it without starting anything.
        click(activity, R.id.more_menu_touch_interaction_view);
        assertEquals(View.GONE, activity.findViewById(R.id.more_menu).getVisibility());
        click(activity, R.id.more_bt);
        // Tapping the open menu itself starts MoreSettingsActivity and also hides the menu again.
        click(activity, R.id.more_menu);
        nextStarted(MoreSettingsActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.more_menu).getVisibility());
    }
}
