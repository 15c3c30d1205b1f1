/*
 * Drives the scanner settings screens end to end under Robolectric against scanners started
 * through ScannerStandIn. connectTo starts two scanners, signs the phone in, picks one from the
 * connect list and builds the status screen from the intent that list started. Each test passes
 * from screen to screen the same way: it takes the next started intent, builds that activity, and
 * hands results back with receiveResult, because Robolectric records started activities instead of
 * running them. mScanners is the shared state, set by connectTo and used to change a scanner
 * mid-test; stopScanners resets ScannerStandIn after each test.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import static com.bratanix.android.nakedfit.ui.activities.oobe.ScannerScene.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ui.activities.change_scanner_name.ChangeScannerNameActivity;
import com.bratanix.android.nakedfit.ui.activities.connect_to_scanner.ConnectToScannerActivity;
import com.bratanix.android.nakedfit.ui.activities.join_network.JoinNetworkActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.ScannerScene;
import com.bratanix.android.nakedfit.ui.activities.rejoin_network.RejoinNetworkActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_additional_information.ScannerAdditionalInformationActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_wifi.ScannerWifiActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.device.ScannerStandIn;
import standin.device.StandInScanner;

/**
 * The scanner settings, as the settings screen opens them: connect to one of the scanners around,
 * its status, its Wi-Fi, its additional information and name, against the scanner stand-in.
 */
public class ScannerSettingsTest extends AppTestBase {

    /**
     * Null until connectTo runs. The tests treat element 0 as the scanner named Mirror 1, the one
     * they connect to when they change it.
     */
    private List<StandInScanner> mScanners;

    /**
     * Runs after every test, failing ones included, so the scanners a test started do not carry
     * over into the next one.
     */
    @After
    public void stopScanners() {
        ScannerStandIn.reset();
    }

    @Test
    public void connectsToOneOfSeveralScanners() throws Exception {
        // Mirror 2 is the second of the two scanners, so the name check shows that the tap picked
        // the named row rather than the first row.
        ScannerStatusActivity status = connectTo("Mirror 2", false);
        assertEquals("Mirror 2", text(status, R.id.scanner_name));
    }

    @Test
    public void showsTheStatusAndRejoinsTheScannersWifi() throws Exception {
        ScannerStatusActivity status = connectTo("Mirror 1", false);
        // Battery, status title and Wi-Fi name fill in only as the scanner's answers arrive, so
        // each one is awaited instead of asserted at once.
        await(() -> "85%".equals(text(status, R.id.battery_data)));
        await(() -> status.getString(R.string.scanner_status_ready).equals(text(status, R.id.status_title)));
        await(() -> status.getString(R.string.not_connected).equals(text(status, R.id.wifi_name)));
        // connectTo was given false, so the user has no factory-test role and that panel stays
        // hidden.
        assertEquals(View.GONE, status.findViewById(R.id.scanner_status_god_mode_container).getVisibility());
        // an error on the scanner shows at once
        mScanners.get(0).setDeviceState(DeviceState.ERROR.ordinal());
        await(() -> status.getString(R.string.scanner_status_error).equals(text(status, R.id.status_title)));
        // Puts the scanner back to IDLE, so the Wi-Fi steps below do not run against a scanner in
        // error.
        mScanners.get(0).setDeviceState(DeviceState.IDLE.ordinal());

        // the scanner's networks, and the home network joined with its password
        status.findViewById(R.id.wifi_container).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue. The same wifiIntent is
        // later the request that receiveResult answers on the status screen.
        Intent wifiIntent = shadowOf(status).getNextStartedActivity();
        ScannerWifiActivity wifi = Robolectric.buildActivity(ScannerWifiActivity.class, wifiIntent).setup().get();
        RecyclerView networks = wifi.findViewById(R.id.wifi_networks);
        // The scanner's network list fills asynchronously. Counting its adapter's items shows that
        // both networks have arrived before a row is tapped.
        await(() -> networks.getAdapter().getItemCount() == 2);
        // tapRow idles the main looper for 100 ms before the tap and again after it, so the rows
        // are laid out and the click's posted work runs.
        ScannerScene.tapRow(wifi, R.id.wifi_networks, "HomeNetwork");
        Intent rejoinIntent = shadowOf(wifi).getNextStartedActivity();
        RejoinNetworkActivity rejoin = Robolectric.buildActivity(RejoinNetworkActivity.class, rejoinIntent).setup().get();
        assertEquals("HomeNetwork", ((EditText) rejoin.findViewById(R.id.name_et)).getText().toString());
        ((EditText) rejoin.findViewById(R.id.password_et)).setText("password123");
        // Drives the join action through the activity's menu handler, with a RoboMenuItem that
        // carries only the action's id.
        rejoin.onOptionsItemSelected(new RoboMenuItem(R.id.action_join));
        // The rejoin screen finishes only once the scanner answers, which is why the test waits
        // for isFinishing.
        await(rejoin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rejoin).getResultCode());
        // Feeds the rejoin result to the Wi-Fi screen under the intent that started the rejoin, as
        // the system would on return.
        shadowOf(wifi).receiveResult(rejoinIntent, Activity.RESULT_OK, shadowOf(rejoin).getResultIntent());
        assertEquals("HomeNetwork", text(wifi, R.id.connected_network_name));
        // a rejoin that the user leaves before the scanner answers reports nothing to the closed screen
        ActivityController<RejoinNetworkActivity> left = Robolectric.buildActivity(RejoinNetworkActivity.class, rejoinIntent).setup();
        ((EditText) left.get().findViewById(R.id.password_et)).setText("password123");
        // A second rejoin screen, built from the same intent, sends the same join and is then left
        // at once.
        left.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_join));
        // RESULT_CANCELED is an Activity's result until setResult is called. Getting it back shows
        // that the answer arriving after the destroy set no result.
        assertEquals(Activity.RESULT_CANCELED, resultAfterLeaving(left));

        // back on the status: the network and its strength
        wifi.onBackPressed();
        // The back press gives the Wi-Fi screen its result, which is handed to the status screen
        // under wifiIntent.
        shadowOf(status).receiveResult(wifiIntent, Activity.RESULT_OK, shadowOf(wifi).getResultIntent());
        // Takes the status screen through pause and resume before the new network name is awaited.
        status.onPause();
        status.onResume();
        await(() -> "HomeNetwork".equals(text(status, R.id.wifi_name)));
        assertEquals(View.VISIBLE, status.findViewById(R.id.wifi_icon).getVisibility());
    }

    @Test
    public void joinsAnotherNetworkWithItsSecurityType() throws Exception {
        ScannerStatusActivity status = connectTo("Mirror 1", false);
        // Gives the scanner a network that is not offered in the list, named Attic with password
        // attic-pass, which the join below must name explicitly.
        mScanners.get(0).addHiddenWifiNetwork("Attic", 3, "attic-pass");
        status.findViewById(R.id.wifi_container).performClick();
        ScannerWifiActivity wifi = Robolectric.buildActivity(ScannerWifiActivity.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        // The other entry opens the join screen for a network typed in by hand.
        wifi.findViewById(R.id.other).performClick();
        Intent joinIntent = shadowOf(wifi).getNextStartedActivity();
        // as with a rejoin, a join left before the scanner answers reports nothing to the closed screen
        ActivityController<JoinNetworkActivity> left = Robolectric.buildActivity(JoinNetworkActivity.class, joinIntent).setup();
        // The security type is picked first, then the name and password are filled and the join is
        // sent, all on the screen that is about to be left.
        left.get().findViewById(R.id.security_container).performClick();
        ScannerScene.tapRow(left.get(), R.id.security_types, "WPA");
        ((EditText) left.get().findViewById(R.id.name_et)).setText("Attic");
        ((EditText) left.get().findViewById(R.id.password)).setText("attic-pass");
        left.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_join));
        assertEquals(Activity.RESULT_CANCELED, resultAfterLeaving(left));
        // A fresh join screen from the same intent, because the first one was destroyed by
        // resultAfterLeaving.
        JoinNetworkActivity join = Robolectric.buildActivity(JoinNetworkActivity.class, joinIntent).setup().get();

        // the security list, with None checked at first; WPA asks for a password
        join.findViewById(R.id.security_container).performClick();
        // Lets the security list show before its items are counted.
        later(Duration.ofMillis(100));
        RecyclerView types = join.findViewById(R.id.security_types);
        // The list offers four security types.
        assertEquals(4, types.getAdapter().getItemCount());
        ScannerScene.tapRow(join, R.id.security_types, "WPA");
        // The picked type replaces the shown one, and the password field appears for it.
        assertEquals("WPA", text(join, R.id.security));
        assertEquals(View.VISIBLE, join.findViewById(R.id.password_container).getVisibility());
        ((EditText) join.findViewById(R.id.name_et)).setText("Attic");
        ((EditText) join.findViewById(R.id.password)).setText("attic-pass");
        join.onOptionsItemSelected(new RoboMenuItem(R.id.action_join));
        await(join::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        shadowOf(wifi).receiveResult(joinIntent, Activity.RESULT_OK, shadowOf(join).getResultIntent());
        // The Wi-Fi screen shows Attic as connected only after it gets the join result.
        assertEquals("Attic", text(wifi, R.id.connected_network_name));
    }

    @Test
    public void factoryTestPanelAdditionalInformationAndRename() throws Exception {
        // true makes signedInPhone give the user the factory-test role, so the status screen shows
        // that panel.
        ScannerStatusActivity status = connectTo("Mirror 1", true);
        assertEquals(View.VISIBLE, status.findViewById(R.id.scanner_status_god_mode_container).getVisibility());
        // The OOBE state line is built from a format string and the finished label, and is awaited
        // because it comes from the scanner.
        await(() -> text(status, R.id.scanner_status_god_mode_oobe_state_tv).equals(status.getString(
                R.string.god_mode_oobe_state, status.getString(R.string.god_mode_oobe_state_finished))));
        // The hardware information arrives later. The test only waits for it to contain an
        // osVersion entry.
        await(() -> text(status, R.id.scanner_status_god_mode_hardware_information_tv).contains("osVersion"));
        assertEquals(status.getString(R.string.god_mode_charging_state, status.getString(R.string.god_mode_charging_state_not_charging)),
                text(status, R.id.scanner_status_god_mode_charging_state_tv));

        status.findViewById(R.id.additional_information_container).performClick();
        ScannerAdditionalInformationActivity info = Robolectric.buildActivity(ScannerAdditionalInformationActivity.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        StandInScanner scanner = mScanners.get(0);
        // The MAC address is awaited first; once it shows, the OS and firmware versions are
        // asserted directly.
        await(() -> scanner.getMacAddress().equals(text(info, R.id.mac_address)));
        assertEquals("1.4.2", text(info, R.id.os));
        assertEquals("2.0.1", text(info, R.id.mirror_fw));

        // rename: an empty name is not saved, a new one is
        info.findViewById(R.id.name).performClick();
        Intent renameIntent = shadowOf(info).getNextStartedActivity();
        ChangeScannerNameActivity rename = Robolectric.buildActivity(ChangeScannerNameActivity.class, renameIntent).setup().get();
        EditText name = rename.findViewById(R.id.name_et);
        assertEquals("Mirror 1", name.getText().toString());
        // Clearing the name and pressing Done leaves the screen open. isFinishing staying false
        // shows that the empty name was not saved.
        rename.findViewById(R.id.clear).performClick();
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(!rename.isFinishing());
        name.setText("Office");
        rename.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The scanner's own friendly name changes before the test checks that the rename screen
        // finished.
        await(() -> "Office".equals(scanner.getFriendlyName()));
        assertTrue(rename.isFinishing());
        // The rename result carries no data, so the info screen is given null.
        shadowOf(info).receiveResult(renameIntent, Activity.RESULT_OK, null);
        // The info screen shows the new name only after it gets the rename result.
        await(() -> "Office".equals(text(info, R.id.name)));

    }

    @Test
    public void factoryTestRebootCommand() throws Exception {
        ScannerStatusActivity status = connectTo("Mirror 1", true);
        // a factory-test command: rebooting the scanner drops the link, and the status says so
        status.findViewById(R.id.scanner_status_god_mode_reboot_scale_btn).performClick();
        // The reboot drops the link, and the lost-Bluetooth dialog is awaited rather than expected
        // at once.
        await(() -> {
            // Takes the most recently added fragment, or null when there are none, so an empty
            // manager never throws inside the poll.
            androidx.fragment.app.Fragment dialog = status.getSupportFragmentManager().getFragments().isEmpty() ? null
                    : status.getSupportFragmentManager().getFragments().get(status.getSupportFragmentManager().getFragments().size() - 1);
            // The dialog's layout is not looked up by id. Its whole text is collected with textsOf
            // and searched for the lost-Bluetooth title.
            return dialog instanceof androidx.fragment.app.DialogFragment && dialog.getView() != null
                    && textsOf(dialog.getView()).contains(status.getString(R.string.bluetooth_lost_title));
        });
    }

    /**
     * Leaves the screen at once, then waits past the scanner's answer: the closed screen's result.
     */
    private static int resultAfterLeaving(ActivityController<? extends Activity> screen) {
        // Runs the screen through pause, stop and destroy in lifecycle order, before the scanner
        // has answered.
        screen.pause().stop().destroy();
        // A deadline 2 seconds of wall-clock time ahead, computed once. The wait lasts until the
        // real clock passes it, giving the late answer time to come in.
        long answered = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > answered);
        // Reads the result code from the destroyed activity's shadow.
        return shadowOf(screen.get()).getResultCode();
    }

    /**
     * Collects text depth-first, each TextView's text followed by a newline. For example, a group
     * holding a title Lost and a button OK gives "Lost\nOK\n".
     */
    private static String textsOf(View view) {
        // A TextView is checked first, so an EditText or Button adds its own text and nothing
        // below it is visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds an empty string.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.append(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The settings' scanner list: the scanners around, one picked; its status screen opens.
     */
    private ScannerStatusActivity connectTo(String name, boolean factoryTest) throws Exception {
        // Starts two scanners, which the connect list must show before one is picked.
        mScanners = ScannerStandIn.start(2);
        for (StandInScanner scanner : mScanners) {
            // Applies OOBE state 2 and a 300 ms step time to each scanner before the phone sees
            // them.
            scanner.setOobeState(2).setStepMillis(300);
        }
        ScannerScene.signedInPhone(factoryTest);
        ConnectToScannerActivity connect = Robolectric.buildActivity(ConnectToScannerActivity.class,
                ConnectToScannerActivity.newInstance(RuntimeEnvironment.getApplication(), false, new ArrayList<>()))
                .setup().get();
        RecyclerView list = connect.findViewById(R.id.scanners);
        // Waits until both scanners are listed, so tapRow can find the named one.
        await(() -> list.getAdapter().getItemCount() == 2);
        ScannerScene.tapRow(connect, R.id.scanners, name);
        // The status screen starts only after the connection. peekNextStartedActivity waits
        // without taking the intent, and getNextStartedActivity then takes it.
        await(() -> shadowOf(connect).peekNextStartedActivity() != null);
        Intent statusIntent = shadowOf(connect).getNextStartedActivity();
        assertEquals(ScannerStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        // The connect list finishes itself once it has opened the status screen.
        assertTrue(connect.isFinishing());
        return Robolectric.buildActivity(ScannerStatusActivity.class, statusIntent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Casts without checks: an id that is missing or not a TextView throws instead of
        // returning text.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
