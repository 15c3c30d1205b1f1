/*
 * Runs ScanInitiationActivity end to end under Robolectric, with scanners supplied by
 * ScannerStandIn. setUp signs in with the scan permissions granted and starts one scanner;
 * tearDown resets ScannerStandIn so each test begins afresh. Tests start the activity with
 * start(), then await fragments in R.id.container and tap their buttons through the
 * ScanFlowTestSupport helpers; scanUntil walks the shared GetReady and ScaleAlign steps. Scanner
 * outcomes are scripted before the tap that triggers them. Results are checked as recorded screen
 * sequences, activity result codes, the scanner's token and session state, and the backend's scan
 * status. The idle test swaps in a TestScheduler and restores RxJavaPlugins in finally.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.awaitDialog;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.awaitScreen;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.recordScreens;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.shown;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.signIn;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.tap;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ConnectingFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorGenericFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.GetReadyFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.NoScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.PhoneDownFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.PickScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ScaleAlignFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.SearchingFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.TimedOutFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.TimingOutFragment;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import standin.device.ScannerStandIn;
import standin.device.StandInScanner;

/**
 * The scan flow from the body-model screen's scan button: ScanInitiationActivity, its presenter and
 * the BLE SDK against the stand-in scanner, the backend stand-in giving the scan token.
 */
public class ScanInitiationActivityTest extends AppTestBase {

    /**
     * The first scanner from ScannerStandIn.start(1). Tests script its failures and timing and
     * read back its token and session state; tests that reset and start scanners again replace it.
     */
    private StandInScanner mScanner;

    @Before
    public void setUp() {
        signIn();
        // These setStepMillis and setOobeState values hold for every test unless a test changes
        // them, as the cancel test does with a slower step.
        mScanner = ScannerStandIn.start(1).get(0).setStepMillis(40).setOobeState(2);
    }

    @After
    public void tearDown() {
        // Resetting after each test stops its scanners, so the next setUp's start(1) again yields
        // exactly one.
        ScannerStandIn.reset();
    }

    private ActivityController<ScanInitiationActivity> start() {
        // newInstance builds the launching intent; setup() drives the activity through create,
        // start and resume before the test touches it.
        return Robolectric.buildActivity(ScanInitiationActivity.class,
                ScanInitiationActivity.newInstance(RuntimeEnvironment.getApplication(), false)).setup();
    }

    @Test
    public void aScanRunsFromSearchToDoneAndReachesTheBackend() {
        ScanInitiationActivity activity = start().get();
        // Only views created after this call are recorded, which is why the expected list begins
        // with ConnectingFragment.
        List<String> screens = recordScreens(activity);

        // the one scanner in range is connected at once, its seven reminder cards shown; a tapped
        // card opens with its tips and animation, the overlay closes it
        awaitScreen(activity, GetReadyFragment.class);
        RecyclerView cards = activity.findViewById(R.id.help_cards);
        assertEquals(7, cards.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the fourth card is scrolled into view and awaited before it is tapped.
        cards.scrollToPosition(3);
        await(() -> cards.findViewHolderForAdapterPosition(3) != null);
        tap(cards.findViewHolderForAdapterPosition(3).itemView, R.id.container);
        // The holder is looked up afresh on each poll, because tapping can rebind the card to a
        // new holder.
        await(() -> cards.findViewHolderForAdapterPosition(3) != null
                && cards.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.animation_view) != null
                && cards.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay).getVisibility());
        // The overlay tap closes the opened card, and only then is Continue tapped.
        tap(activity, R.id.overlay);
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, ScaleAlignFragment.class);
        tap(activity, R.id.continue_bt);

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertEquals on the whole list checks both the order of the screens and that no other
        // screen came in between.
        assertEquals(Arrays.asList("ConnectingFragment", "GetReadyFragment", "ScaleAlignFragment",
                "WarmingUpFragment", "PhoneDownFragment", "CountdownFragment", "ScanningFragment",
                "StepOffFragment", "CheckingForErrorsFragment"), screens);
        // the token the backend gave for this scan went to the scanner, and the scan is on the backend
        assertNotNull(mScanner.getScanToken());
        // The status is fetched from the user repository after the activity has finished, so the
        // scan stays registered on the backend.
        ScanStatusDTO status = await(NakedApp.getAppComponent().userRepository().getScanStatus());
        assertEquals(ScanStatusDTO.STATUS_CHECKING_YOUR_POSE, status.getStatus());
        assertTrue(status.getScanCode().startsWith("SC"));
    }

    @Test
    public void ofSeveralScannersTheOnePickedIsConnected() {
        // With a second scanner in range the flow shows the picker instead of connecting at once.
        ScannerStandIn.addScanner("C0:FF:EE:00:00:02", "Mirror 2").setOobeState(2);
        ScanInitiationActivity activity = start().get();

        awaitScreen(activity, PickScannerFragment.class);
        RecyclerView scanners = activity.findViewById(R.id.scanners);
        await(() -> scanners.getChildCount() == 2);
        // The order of the rows is not fixed, so the row showing Mirror 2 is chosen by its name
        // label.
        View row = scanners.getChildAt(0);
        if (!"Mirror 2".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
            row = scanners.getChildAt(1);
        }
        tap(row, R.id.container);
        tap(activity, R.id.continue_bt);

        awaitScreen(activity, ConnectingFragment.class);
        // The connecting text names the scanner that was picked, proving the choice reached the
        // connection.
        assertEquals("Connecting to Mirror 2…", ((TextView) activity.findViewById(R.id.body)).getText().toString());
        awaitScreen(activity, GetReadyFragment.class);
    }

    @Test
    public void withNoScannerInRangeTheNoScannerScreenOffersARetry() {
        // Removes the scanner from setUp so the search finds none.
        ScannerStandIn.reset();
        ScanInitiationActivity activity = start().get();

        awaitScreen(activity, NoScannerFragment.class);
        // A scanner started only after the no-scanner screen must be found by the retry.
        mScanner = ScannerStandIn.start(1).get(0).setOobeState(2);
        tap(activity, R.id.retry);
        awaitScreen(activity, GetReadyFragment.class);
    }

    @Test
    public void eachScanErrorShowsItsScreenAndRetryGoesBackToAligningTheScale() {
        // failScansWith takes a ScanError ordinal and a code string; the next scan ends with that
        // error.
        mScanner.failScansWith(ScanError.USER_STEPPED_OFF.ordinal(), "0");
        ScanInitiationActivity activity = scanUntil(ErrorGenericFragment.class);
        // Each ScanError has its own title string, so the title shows which error the screen is
        // for.
        assertEquals(activity.getString(R.string.step_off_title), textOf(activity, R.id.title));

        // the next scan fails too: its own error is shown
        mScanner.failScansWith(ScanError.USER_MOVEMENT.ordinal(), "0");
        // After a scan error, retry returns to ScaleAlign rather than to searching, so the scanner
        // need not be found again.
        tap(activity, R.id.retry_bt);
        awaitScreen(activity, ScaleAlignFragment.class);
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, ErrorGenericFragment.class);
        assertEquals(activity.getString(R.string.user_movement_title), textOf(activity, R.id.title));

        // With failScansWith given 0, the scan after this retry completes and the activity
        // finishes with RESULT_OK.
        mScanner.failScansWith(0, "0");
        tap(activity, R.id.retry_bt);
        awaitScreen(activity, ScaleAlignFragment.class);
        tap(activity, R.id.continue_bt);
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCameraErrorCodeFromTheScannerIsShownAndRetrySearchesAgain() {
        mScanner.failScansWith(ScanError.INTERNAL_ERROR.ordinal(), "51");
        ScanInitiationActivity activity = scanUntil(ErrorGenericFragment.class);
        assertEquals(activity.getString(R.string.camera_title), textOf(activity, R.id.title));
        // The camera subtitle is formatted with the scanner's code string, here 51.
        assertEquals(activity.getString(R.string.camera_subtitle, "51"), textOf(activity, R.id.description));

        tap(activity, R.id.retry_bt);
        // Unlike the errors above, retry after this one starts a new search.
        awaitScreen(activity, SearchingFragment.class);
    }

    @Test
    public void cancellingTellsTheScannerAndClosesTheScreen() {
        // A slower step keeps the flow on PhoneDownFragment long enough for the poll to see it and
        // for the cancel tap.
        mScanner.setStepMillis(400);
        ScanInitiationActivity activity = scanUntil(PhoneDownFragment.class);

        tap(activity, R.id.cancel);
        ConfirmDialogFragment dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.cancel_scan_title), text(dialog, R.id.confirm_dialog_title));
        // On this dialog the button with the cancel id is the one that cancels the scan.
        tap(dialog, R.id.confirm_dialog_cancel);

        // Checked straight after the tap, because tap idles the main looper before returning.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // the scanner took the cancel, then the session was ended
        await(() -> mScanner.getSessionState() == 4);
    }

    @Test
    public void refusedPermissionsLeadToTheSettingsDialog() {
        // Only the location permissions are refused; the Bluetooth ones granted in setUp stay
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ScanInitiationActivity activity = start().get();

        ConfirmDialogFragment rationale = awaitDialog(activity);
        assertEquals(activity.getString(R.string.location_rationale_title), text(rationale, R.id.confirm_dialog_title));
        // Confirming the rationale makes the activity request the permissions; no system prompt is
        // shown, so the test answers it by hand below.
        tap(rationale, R.id.confirm_dialog_confirm);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The results follow the order of asked: the first two are denied and the last two
        // granted. A denied location permission leads to the settings dialog.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ConfirmDialogFragment settings = awaitDialog(activity);
        assertEquals(activity.getString(R.string.confirm_dialog_go_locations_title), text(settings, R.id.confirm_dialog_title));
        tap(settings, R.id.confirm_dialog_confirm);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The intent targets this app's details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void leftIdleTheScanAsksIfTheUserIsStillThereThenTimesOut() {
        // the interaction timer counts minutes on the computation scheduler: a test clock drives it
        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler returns the test clock, so timers move only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ScanInitiationActivity activity = start().get();
            // Advancing 20 ms per poll lets short delays before GetReady elapse while waiting.
            await(() -> {
                clock.advanceTimeBy(20, TimeUnit.MILLISECONDS);
                return shown(activity) instanceof GetReadyFragment;
            });
            awaitIdleMinutes(clock, () -> shown(activity) instanceof TimingOutFragment);
            tap(activity, R.id.proceed_bt);
            // Asserted without await, since tap idles the main looper and the screen change has
            // already happened.
            assertTrue(shown(activity) instanceof GetReadyFragment);

            // Staying idle after proceeding leads on to TimedOutFragment.
            awaitIdleMinutes(clock, () -> shown(activity) instanceof TimedOutFragment);
            // the connection was ended with the scanner
            await(() -> mScanner.getSessionState() == 4);
            tap(activity, R.id.start_over_bt);
            assertTrue(shown(activity) instanceof SearchingFragment);
        } finally {
            // Reset in finally so a failed assertion does not leave the test clock in place for
            // later tests.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Lets the test clock run ten seconds at a time until the condition holds.
     */
    private static void awaitIdleMinutes(TestScheduler clock, BooleanSupplier condition) {
        await(() -> {
            // Each poll moves the clock 10 seconds, so many polls add up to minutes of virtual
            // time without real waiting.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Starts the scan screen and runs the scan up to the given screen.
     */
    private ScanInitiationActivity scanUntil(Class<? extends Fragment> screen) {
        // The first Continue leaves GetReady and the second starts the scan from ScaleAlign. A
        // target screen that is replaced between two polls would be missed.
        ScanInitiationActivity activity = start().get();
        awaitScreen(activity, GetReadyFragment.class);
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, ScaleAlignFragment.class);
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, screen);
        return activity;
    }

    private static String textOf(Activity activity, int viewId) {
        // Reads a TextView's current text as a String.
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }
}
