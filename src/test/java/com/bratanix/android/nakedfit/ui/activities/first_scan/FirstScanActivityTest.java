/*
 * setUp signs in, starts exactly one scanner through ScannerStandIn, configures it with
 * setStepMillis(40) and setOobeState(2), and puts the secure location mode into high accuracy;
 * tearDown resets the scanner. Each test builds a fresh activity with start() and drives it by
 * tapping each screen's next button after awaiting that fragment. The first test records every
 * screen name in order and compares the whole list once the activity finishes, so screens reached
 * without a tap, such as searching or the scan countdown, must also appear in place. The second
 * test stops at the Bluetooth request and cancels it.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.awaitDialog;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.awaitScreen;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.recordScreens;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.signIn;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.tap;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanAlignScaleFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanCheckFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanConnectFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanPoseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanTheScanFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare.FirstScanPrepareFragment;
import com.bratanix.android.nakedfit.ui.activities.post_first_scan.PostFirstScanActivity;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.GetReadyFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ScaleAlignFragment;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.device.ScannerStandIn;

/**
 * The first scan: the guided screens around the scan flow, against the stand-in scanner, up to
 * the post-first-scan screen.
 */
public class FirstScanActivityTest extends AppTestBase {

    /**
     * Signing in comes before any activity is built. start(1).get(0) configures the only scanner
     * that was started.
     */
    @Before
    public void setUp() {
        signIn();
        ScannerStandIn.start(1).get(0).setStepMillis(40).setOobeState(2);
        // The location mode is written into the secure settings before the activity exists, so the
        // flow already reads high-accuracy mode whenever it checks.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @After
    public void tearDown() {
        // Resetting after each test means the next setUp starts its scanner from nothing.
        ScannerStandIn.reset();
    }

    @Test
    public void theFirstScanRunsFromTheIntroToThePostFirstScanScreen() {
        FirstScanActivity activity = start();
        // Recording starts only after setup, so the intro screen already on show is not in the
        // list; the first entry is the prepare screen.
        List<String> screens = recordScreens(activity);
        // The greeting expects the name Ann, which must match the user that signIn puts in place.
        assertEquals("Hi Ann, let's take your first scan",
                ((TextView) activity.findViewById(R.id.fragment_first_scan_nameTv)).getText().toString());

        // intro, then the prepare pages: the intro page, four reminders, and the final cards
        tap(activity, R.id.fragment_first_scan_intro_nextBtn);
        awaitScreen(activity, FirstScanPrepareFragment.class);
        ViewPager pages = activity.findViewById(R.id.first_scan_prepare_view_pager);
        assertEquals(6, pages.getAdapter().getCount());
        // setCurrentItem(5, false) jumps to the last of the six pages without animation. The next
        // button exists only once that page's view is built, hence the await before tapping it.
        pages.setCurrentItem(5, false);
        await(() -> activity.findViewById(R.id.fragment_first_scan_prepare_nextBtn) != null);
        tap(activity, R.id.fragment_first_scan_prepare_nextBtn);

        // connect: Bluetooth is asked for, then the scanner is searched for and connected
        awaitScreen(activity, FirstScanConnectFragment.class);
        tap(activity, R.id.fragment_first_scan_connect_nextBtn);
        // The connect button asks for Bluetooth through an activity-for-result request; answering
        // RESULT_OK lets the flow go on to searching and connecting without any further tap.
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(activity).receiveResult(enable, Activity.RESULT_OK, null);

        awaitScreen(activity, FirstScanCheckFragment.class);
        tap(activity, R.id.fragment_first_scan_check_nextBtn);
        awaitScreen(activity, GetReadyFragment.class);
        // GetReadyFragment and ScaleAlignFragment both use continue_bt; the same id is safe to tap
        // because awaitScreen has confirmed which fragment is showing.
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, FirstScanAlignScaleFragment.class);
        tap(activity, R.id.fragment_first_scan_align_scale_nextBtn);
        awaitScreen(activity, ScaleAlignFragment.class);
        tap(activity, R.id.continue_bt);
        awaitScreen(activity, FirstScanPoseFragment.class);
        tap(activity, R.id.fragment_first_scan_pose_nextBtn);
        awaitScreen(activity, FirstScanTheScanFragment.class);
        // This is the last tap. Warming up, phone down, countdown, scanning, step off and the
        // error check all follow without input, and then the activity finishes.
        tap(activity, R.id.fragment_first_scan_the_scan_nextBtn);

        await(activity::isFinishing);
        // The order is exact, so any screen added, removed or reordered in the flow fails this
        // assertion.
        assertEquals(Arrays.asList("FirstScanPrepareFragment", "FirstScanConnectFragment", "SearchingFragment",
                "ConnectingFragment", "FirstScanCheckFragment", "GetReadyFragment", "FirstScanAlignScaleFragment",
                "ScaleAlignFragment", "FirstScanPoseFragment", "FirstScanTheScanFragment", "WarmingUpFragment",
                "PhoneDownFragment", "CountdownFragment", "ScanningFragment", "StepOffFragment",
                "CheckingForErrorsFragment"), screens);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostFirstScanActivity.class.getName(), next.getComponent().getClassName());
        // getErrorOnFSF stays false after a run that ends on the post-first-scan screen.
        assertFalse(NakedApp.getAppComponent().sessionRepository().getErrorOnFSF());
    }

    @Test
    public void refusingBluetoothLeadsToTheBluetoothSettingsDialog() {
        FirstScanActivity activity = start();
        tap(activity, R.id.fragment_first_scan_intro_nextBtn);
        ViewPager pages = activity.findViewById(R.id.first_scan_prepare_view_pager);
        pages.setCurrentItem(5, false);
        await(() -> activity.findViewById(R.id.fragment_first_scan_prepare_nextBtn) != null);
        tap(activity, R.id.fragment_first_scan_prepare_nextBtn);
        tap(activity, R.id.fragment_first_scan_connect_nextBtn);
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling the Bluetooth request makes the screen show the dialog that leads to the
        // Bluetooth settings.
        shadowOf(activity).receiveResult(enable, Activity.RESULT_CANCELED, null);

        ConfirmDialogFragment dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.confirm_dialog_go_bluetooth_title), text(dialog, R.id.confirm_dialog_title));
        tap(dialog, R.id.confirm_dialog_confirm);
        // Confirming that dialog starts an intent with the Bluetooth-settings action, not the
        // enable request.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * setup() takes the activity through create, start and resume, using the intent from
     * newInstance with false.
     */
    private static FirstScanActivity start() {
        return Robolectric.buildActivity(FirstScanActivity.class,
                FirstScanActivity.newInstance(RuntimeEnvironment.getApplication(), false)).setup().get();
    }
}
