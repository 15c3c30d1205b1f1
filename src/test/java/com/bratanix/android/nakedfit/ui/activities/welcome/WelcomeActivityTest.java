/*
 * Starts WelcomeActivity under Robolectric and checks the entry screen. The app component provides
 * its repositories and the shared BLE SDK instance, and the splash gives way to the sign-in
 * buttons. A manual system clock raises a ConfirmDialogFragment that leads either to the date
 * settings or, on cancel, to the sign-in options, and the Facebook button shows a deprecation
 * notice. Dialog fragments appear only after the main looper runs, so the tests idle it before
 * searching the fragment manager.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app: NakedApp's graph and the entry screen's sign-in options, the system-clock
 * check and the Facebook deprecation notice.
 */
public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void appStartsOnTheSignInOptions() {
        AppComponent component = NakedApp.getAppComponent();
        assertNotNull(component.userRepository());
        assertNotNull(component.userPoolManager());
        // The component must hand out the same NakedBleSDK object as NakedBleSDK.getInstance, not
        // a second one.
        assertSame(NakedBleSDK.getInstance(), component.nakedBleSdk());

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // A hidden splash means the screen has moved on to the sign-in options for a user who is
        // not signed in.
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        assertEquals("Continue with Google", text(activity.findViewById(R.id.continue_google)));
        assertEquals("Continue with Facebook", text(activity.findViewById(R.id.continue_facebook)));
        assertEquals("Sign in with e-mail", text(activity.findViewById(R.id.email_passwordTv)));
    }

    @Test
    public void manualClockAsksForAutomaticTime() {
        // Setting AUTO_TIME to 0 marks the device clock as set by hand, which the welcome screen
        // checks when it starts.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ConfirmDialogFragment dialog = shownConfirmDialog(activity);
        assertEquals(activity.getString(R.string.alert_system_clock_title),
                text(dialog.getView().findViewById(R.id.confirm_dialog_title)));

        dialog.getView().findViewById(R.id.confirm_dialog_confirm).performClick();
        // Confirming must send the user to the system date settings.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Cancel goes on to the sign-in check, which shows a user not signed in the sign-in options.
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shownConfirmDialog(activity).getView().findViewById(R.id.confirm_dialog_cancel).performClick();
        // Lets the cancel click's follow-up work run before the dialog and splash are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hasConfirmDialog(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void facebookShowsTheDeprecationNotice() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        activity.findViewById(R.id.continue_facebook).performClick();
        // The notice is a dialog fragment that appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment notice = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FacebookDeprecatedFragmentDialog.TAG);
        assertNotNull(notice);
        // A non-null dialog shows that the fragment was actually shown, not just added to the
        // manager.
        assertNotNull(notice.getDialog());
    }

    /**
     * Idles the main looper first, so a dialog queued during setup is in the manager, then returns
     * the first ConfirmDialogFragment found. If none is there it throws AssertionError, so the
     * calling test fails with that message.
     */
    private static ConfirmDialogFragment shownConfirmDialog(WelcomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        throw new AssertionError("no confirm dialog shown");
    }

    /**
     * Does not idle the looper, so it reports the fragments as they are now; the caller idles
     * first.
     */
    private static boolean hasConfirmDialog(WelcomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return true;
            }
        }
        return false;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
