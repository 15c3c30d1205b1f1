/*
 * Runs the settings screen with a signed-in user and one scanner started by ScannerStandIn, and
 * checks two things: that the scanner row reaches its connected state, and that each row opens its
 * screen. setUp signs in, grants the BLE permissions and sets the location mode before building
 * the activity, so everything the screen needs is ready when it starts. stopScanner resets
 * ScannerStandIn after each test so no scanner carries over. The click helper waits for the
 * started intent and takes it off the queue, so a later check sees only its own intent.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ui.activities.about.AboutActivity;
import com.bratanix.android.nakedfit.ui.activities.help.HelpActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.device.ScannerStandIn;
import standin.device.StandInScanner;

/**
 * The settings screen, as the initial-setup menu opens it, with the stand-in scanner nearby.
 */
public class MoreSettingsActivityTest extends AppTestBase {

    /**
     * The only scanner started in setUp; its friendly name is part of the expected connected
     * label.
     */
    private StandInScanner mScanner;
    private MoreSettingsActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the activity is built, so the session user is in place when the
        // screen starts; the name rows are checked against this user.
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and high-accuracy location are set before the activity exists, since the
        // first test only waits and grants nothing later.
        shadowOf(app).grantPermissions(NakedConfiguration.BLE_PERMISSIONS);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // start(1) returns a list holding one scanner, and get(0) takes it; the short step time
        // keeps its connection within await's wait.
        mScanner = ScannerStandIn.start(1).get(0).setOobeState(2).setStepMillis(40);
        mActivity = Robolectric.buildActivity(MoreSettingsActivity.class,
                MoreSettingsActivity.newInstance(app, false)).setup().get();
    }

    @After
    public void stopScanner() {
        ScannerStandIn.reset();
    }

    @Test
    public void theScannerRowFindsAndConnectsTheScanner() throws Exception {
        // The connected container only shows once the scanner is both found and connected, so this
        // single wait covers both steps.
        await(() -> mActivity.findViewById(R.id.scanner_connected_container).getVisibility() == View.VISIBLE);

        // The label is the scanner's friendly name followed by " scanner".
        assertEquals(mScanner.getFriendlyName() + " scanner", text(R.id.scanner_connected_label));
        // Full name and then initials of the user registered in SignedInUser.
        assertEquals("Ann Lee", text(R.id.name_tv));
        assertEquals("AL", text(R.id.name_short_tv));
    }

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        assertEquals(ProfileActivity.class.getName(), clickAndGetStarted(R.id.account_info_container).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), clickAndGetStarted(R.id.moreFragment_helpContainer).getComponent().getClassName());
        // The contact row opens a URL with ACTION_VIEW rather than an activity of the app, so the
        // action and data are checked instead of a component.
        Intent contact = clickAndGetStarted(R.id.moreFragment_contactContainer);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(mActivity.getString(R.string.contact_screen_url), contact.getDataString());
        assertEquals(AboutActivity.class.getName(), clickAndGetStarted(R.id.moreFragment_aboutContainer).getComponent().getClassName());
        assertEquals(OOBEActivity.class.getName(), clickAndGetStarted(R.id.moreFragment_newScannerContainerLl).getComponent().getClassName());
    }

    private Intent clickAndGetStarted(int id) throws InterruptedException {
        mActivity.findViewById(id).performClick();
        // peek only waits for an intent without taking it; get then removes it, so the next row's
        // click starts from an empty queue.
        await(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private String text(int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }
}
