/*
 * Walks the scanner setup screens, from the unboxing pages to the end, against scanners from
 * ScannerStandIn and the backend started by StandIns. There are four paths: a full setup with
 * Wi-Fi and a firmware update, a hidden network joined by name and security, no scanner found then
 * retry followed by idle timeout and Bluetooth loss, and a choice between two scanners. Every test
 * starts in toPairing, which toWifiList extends up to the Wi-Fi list. Time moves on two clocks:
 * later idles the main looper on Robolectric's clock, while sleep lets real time pass for threads
 * on the real clock. tearDown undoes the Rx hooks, the activity and the scanners after each test.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import static com.bratanix.android.nakedfit.ui.activities.oobe.ScannerScene.later;
import static com.bratanix.android.nakedfit.ui.activities.oobe.ScannerScene.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEBLEConnectionLostFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEFoundYourScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBENamingFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBENoScannerFoundFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScaleAndMirrorPairedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerConnectedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerSetUpFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerUpdatedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESelectScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESelectWiFiNetworkFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBETimingOutFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEUpdatingScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEWifiNetworkConnectedFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Properties;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lv.joaquin.lottieviewpagercomponent.LottiePager;
import standin.BackendStandIn;
import standin.StandIns;
import standin.device.ScannerStandIn;
import standin.device.StandInScanner;

/**
 * Setting a new scanner up, as the initial setup or the settings start the setup screen, against
 * the scanner and backend stand-ins. WorkManager's classes run on Robolectric's clock, so the
 * firmware checks' delays pass as the screens' do.
 */
@Config(instrumentedPackages = {"androidx.work"})
public class OOBEActivityTest extends AppTestBase {

    /**
     * The settings as they were before this class: its own Robolectric configuration gives it its
     * own stand-ins, whose addresses go back to the other tests' ones after it.
     */
    private static Properties sSettings;

    // Set by toPairing; it stays null if a test fails before then, which is why tearDown checks
    // it.
    private ActivityController<OOBEActivity> mController;
    private OOBEActivity mActivity;

    @After
    public void tearDown() {
        // Reset first, so a TestScheduler handler set by a test does not outlive it, even when
        // that test fails before its own reset.
        RxJavaPlugins.reset();
        if (mController != null) {
            // Runs the activity down through pause, stop and destroy, so its work ends before the
            // next test builds another one.
            mController.pause().stop().destroy();
        }
        ScannerStandIn.reset();
    }

    @BeforeClass
    public static void startStandIns() {
        // A clone is kept because StandIns.start changes the live properties object; restoring the
        // clone gives the other test classes their settings back.
        sSettings = (Properties) System.getProperties().clone();
        StandIns.start();
    }

    @AfterClass
    public static void restoreSettings() {
        System.setProperties(sSettings);
    }

    @Test
    public void setsUpANewScannerFromUnboxingToUpdatedFirmware() throws Exception {
        // the scanner runs the firmware the backend knows; its update comes during setup
        StandInScanner scanner = ScannerStandIn.start(1).get(0).setStepMillis(1000)
                .setOsVersion(BackendStandIn.FIRMWARE);
        // false keeps the user's roles as they were after sign-in; the retry test passes true,
        // which replaces the roles before the setup starts.
        ScannerScene.signedInPhone(false);
        // Also names the scanner "Hallway" on the way; toWifiList waits until the scanner itself
        // reports that name.
        toWifiList(scanner, "Hallway");

        // a wrong password, then the right one
        ScannerScene.tapRow(mActivity, R.id.wifi_networks, "HomeNetwork");
        ((EditText) mActivity.findViewById(R.id.password_et)).setText("wrong");
        // click idles 100 ms on each side, so the join's answer has had time to be posted before
        // the dialog is awaited.
        click(R.id.join);
        await(() -> dialogTitle().equals(mActivity.getString(R.string.rejoin_network_connection_error_incorrect_password_title)));
        // Dismissed so the password field is reachable again; otherwise later dialogTitle reads
        // would still see this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) mActivity.findViewById(R.id.password_et)).setText("password123");
        click(R.id.join);
        // The fragment stays the Wi-Fi list after a good join; the password field disappearing is
        // what shows the join went through.
        await(() -> current() instanceof OOBESelectWiFiNetworkFragment && mActivity.findViewById(R.id.password_et) == null);
        // Two seconds of looper time let the delayed move to the connected screen come due.
        later(Duration.ofSeconds(2));
        screen(OOBEWifiNetworkConnectedFragment.class);
        assertEquals(mActivity.getString(R.string.oobe_wifi_connected_header, "HomeNetwork"), text(R.id.header));

        // the firmware: once the scanner's hash is read (5 s), the update screens, then the OTA
        // worker asks the backend for the scanner's record every 15 s until it runs the update
        sleep(6000);
        // Real time lets the scanner's hash read finish on its own thread; the 9 s of looper time
        // then let the delayed screens run.
        later(Duration.ofSeconds(9));
        screen(OOBEUpdatingScannerFragment.class);
        // At most six polls. Each one moves the looper 16 s, just past the worker's 15 s period,
        // then waits 1.5 s of real time for the answer. The loop stops early once the updated
        // screen shows, and six polls cover 96 s of worker time.
        for (int poll = 0; poll < 6 && !(current() instanceof OOBEScannerUpdatedFragment); poll++) {
            later(Duration.ofSeconds(16));
            sleep(1500);
        }
        screen(OOBEScannerUpdatedFragment.class);
        click(R.id.continue_bt);
        screen(OOBEScannerSetUpFragment.class);
        click(R.id.continue_button);
        // Finishing the last screen both marks the setup done in the session and finishes the
        // activity.
        assertTrue(NakedApp.getAppComponent().sessionRepository().isOOBECompleted());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void joinsAnotherNetworkByNameAndSecurity() throws Exception {
        // The network is not in the scanned list; the join only succeeds with this name and this
        // password.
        StandInScanner scanner = ScannerStandIn.start(1).get(0).setStepMillis(1000)
                .addHiddenWifiNetwork("Attic", 3, "attic-pass");
        ScannerScene.signedInPhone(false);
        // The name passed is what the naming screen submits, and toWifiList waits for the scanner
        // to report it.
        toWifiList(scanner, "Attic scanner");

        click(R.id.wifi_other);
        ((EditText) mActivity.findViewById(R.id.fragment_wifi_oobe_nameEt)).setText("Attic");
        // no password with a security other than none
        click(R.id.fragment_wifi_oobe_securityRl);
        click(R.id.other_network_security_wpaTv);
        // Choosing WPA in the security list shows its name back on the form row.
        assertEquals("WPA", text(R.id.fragment_wifi_oobe_securityNameTv));
        // Joining with a security other than none and an empty password shows the error snackbar
        // and leaves the form open.
        click(R.id.other_network_joinTv);
        await(() -> snackbar().equals(mActivity.getString(R.string.other_network_error_password_empty)));
        ((EditText) mActivity.findViewById(R.id.fragment_wifi_oobe_passwordEt)).setText("attic-pass");
        click(R.id.other_network_joinTv);
        // The form's name field disappearing, while the fragment stays the Wi-Fi list, marks the
        // join as sent.
        await(() -> current() instanceof OOBESelectWiFiNetworkFragment
                && mActivity.findViewById(R.id.fragment_wifi_oobe_nameEt) == null);
        later(Duration.ofSeconds(2));
        screen(OOBEWifiNetworkConnectedFragment.class);
        assertEquals(mActivity.getString(R.string.oobe_wifi_connected_header, "Attic"), text(R.id.header));
    }

    @Test
    public void noScannerRetryBluetoothLostAndTimingOut() throws Exception {
        // Clears all scanners, so the first search finds none and the no-scanner screen shows.
        ScannerStandIn.reset();
        ScannerScene.signedInPhone(true);
        toPairing();

        // no scanner in range: the retry looks again, and finds the one plugged in meanwhile
        screen(OOBENoScannerFoundFragment.class);
        // Added only after the no-scanner screen is up, so it is the retry that finds it.
        StandInScanner scanner = ScannerStandIn.addScanner("C0:FF:EE:00:00:09", "Den").setStepMillis(200);
        click(R.id.retry_button);
        screen(OOBEFoundYourScannerFragment.class);
        // the idle time is counted on a clock the test moves
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(R.id.button_paired);
        screen(OOBEScannerConnectedFragment.class);

        // nine idle minutes: "are you still there?", and the button goes back to the same screen
        for (int minute = 0; minute < 9; minute++) {
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.MINUTES);
            sleep(300);
        }
        screen(OOBETimingOutFragment.class);
        click(R.id.button_continue);
        screen(OOBEScannerConnectedFragment.class);
        // From here on, Rx timers run on the real computation scheduler again.
        RxJavaPlugins.reset();

        // Bluetooth goes off
        BluetoothAdapter.getDefaultAdapter().disable();
        // The adapter is disabled and the state-change broadcast is sent by hand, so the activity
        // receives STATE_OFF while the adapter also reports off.
        mActivity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        screen(OOBEBLEConnectionLostFragment.class);
        assertTrue(scanner.getMacAddress().length() > 0);
    }

    @Test
    public void picksOneOfSeveralScanners() throws Exception {
        // the second scanner was set up before
        List<StandInScanner> scanners = ScannerStandIn.start(2);
        // Only the second scanner gets this OOBE state; the first keeps the one ScannerStandIn
        // gives it.
        scanners.get(1).setOobeState(2);
        ScannerScene.signedInPhone(false);
        toPairing();

        screen(OOBESelectScannerFragment.class);
        RecyclerView list = mActivity.findViewById(R.id.scanners);
        // Both rows must be listed before tapRow looks for one by its exact name text.
        await(() -> list.getAdapter().getItemCount() == 2);
        ScannerScene.tapRow(mActivity, R.id.scanners, "Mirror 2");
        screen(OOBEFoundYourScannerFragment.class);
        assertEquals(mActivity.getString(R.string.oobe_found_your_scanner_selected_header), text(R.id.header));
        // the scanner reached tells it is set up already; finishing there ends the setup
        String finished = mActivity.getString(R.string.continue_with_oobe_dialog_message, "Mirror 2");
        // dialogTexts joins every text in the dialog, each followed by a newline, so contains
        // finds this whole message.
        await(() -> dialogTexts().contains(finished));
        // Choosing the dialog's cancel label is what ends the setup here; the asserts check that
        // the session is marked done and the activity is finishing.
        clickInDialog(mActivity.getString(R.string.continue_with_oobe_dialog_cancel));
        assertTrue(NakedApp.getAppComponent().sessionRepository().isOOBECompleted());
        assertTrue(mActivity.isFinishing());
    }

    // ---- the steps every setup starts with ----

    /**
     * The boxes, the unboxing pages, Bluetooth on, the 30 s of powering on: the phone then looks
     * for scanners.
     */
    private void toPairing() {
        // The controller is kept so tearDown can run the activity down.
        mController = Robolectric.buildActivity(OOBEActivity.class,
                OOBEActivity.newInstance(RuntimeEnvironment.getApplication(), false)).setup();
        mActivity = mController.get();

        View boxes = mActivity.findViewById(R.id.boxes_animation_touch_container);
        // Two taps on the boxes animation, at points given as fractions of the view's size.
        touch(boxes, 0.6f, 0.5f);
        touch(boxes, 0.4f, 0.6f);
        click(R.id.confirmation_button);

        // Jumping straight to the last page brings up that page's button; click then asserts the
        // button is shown.
        swipeToLastPage();
        click(R.id.ble_wifi_button);
        Intent enable = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // Answers the Bluetooth enable request with RESULT_OK, as the system prompt would after
        // the user accepts.
        shadowOf(mActivity).receiveResult(enable, Activity.RESULT_OK, null);
        swipeToLastPage();
        click(R.id.continue_button);
        swipeToLastPage();
        click(R.id.continue_button);
        // 31 s of looper time run past the 30 s powering-on wait, after which the search for
        // scanners begins.
        later(Duration.ofSeconds(31));
    }

    /**
     * From the start to the scanner's Wi-Fi list: connected, scale and mirror paired, named (a
     * name with a forbidden character is refused).
     */
    private void toWifiList(StandInScanner scanner, String name) {
        toPairing();
        screen(OOBEFoundYourScannerFragment.class);
        click(R.id.button_paired);
        click(R.id.continue_button);
        // the scale starts charging on the mirror's base: pairing (5 s), then paired (5 s)
        scanner.setScaleChargingState(1);
        sleep(2500);
        later(Duration.ofSeconds(11));
        screen(OOBEScaleAndMirrorPairedFragment.class);
        click(R.id.next_button);

        screen(OOBENamingFragment.class);
        EditText nameField = mActivity.findViewById(R.id.fragment_oobe_namingEt);
        nameField.setText("Hall/way");
        // A name containing "/" is not kept at all: the field is left empty rather than trimmed.
        assertEquals("", nameField.getText().toString());
        nameField.setText(name);
        // The Done action submits the name, and the wait only ends once the scanner itself reports
        // it.
        nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> name.equals(scanner.getFriendlyName()));

        screen(OOBESelectWiFiNetworkFragment.class);
        RecyclerView networks = mActivity.findViewById(R.id.wifi_networks);
        // The scanner lists two networks; rows only exist once both are in the adapter.
        await(() -> networks.getAdapter().getItemCount() == 2);
    }

    private void swipeToLastPage() {
        LottiePager pager = mActivity.findViewById(R.id.lottie_view_pager);
        // count - 1 is the last page's index, and 1 s of looper time lets the pager's delayed
        // steps finish.
        pager.getViewPager().setCurrentItem(pager.getViewPager().getAdapter().getCount() - 1);
        later(Duration.ofSeconds(1));
    }

    // ---- helpers ----

    private Fragment current() {
        // Returns null before the first fragment is added to the container.
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void screen(Class<? extends Fragment> screen) {
        try {
            // Compares exact classes, so a subclass of the awaited screen does not count.
            await(() -> current() != null && current().getClass() == screen);
        } catch (AssertionError e) {
            // Rethrows with the screen actually shown, which the plain await failure leaves out.
            throw new AssertionError("waiting for " + screen.getSimpleName() + ", showing " + current());
        }
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // The 100 ms before the lookup let pending posts show the view; the assertion message
        // names the view by its resource entry.
        later(Duration.ofMillis(100));
        View view = mActivity.findViewById(id);
        assertTrue(mActivity.getResources().getResourceEntryName(id) + " is not shown",
                view != null && view.isShown());
        view.performClick();
        later(Duration.ofMillis(100));
    }

    private void touch(View view, float x, float y) {
        // Sends only ACTION_DOWN, at fractions of the view's size: 0.6 of a 500 px wide view gives
        // x = 300. The event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                view.getWidth() * x, view.getHeight() * y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Reads appcompat's alert title, giving "" when there is no title or no dialog
            // showing, so awaited comparisons never see null.
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            return title == null ? "" : title.getText().toString();
        }
        return "";
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            // Walks the whole decor view depth-first, appending every TextView's text.
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void clickInDialog(String label) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        later(Duration.ofMillis(100));
    }

    private static boolean clickText(View view, String label) {
        // Only a shown TextView whose text matches the label exactly is clicked; the walk is
        // depth-first and stops at the first click that returns true.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String snackbar() {
        // The Material snackbar's text view, or "" when no snackbar is shown.
        TextView message = mActivity.findViewById(com.google.android.material.R.id.snackbar_text);
        return message == null ? "" : message.getText().toString();
    }
}
