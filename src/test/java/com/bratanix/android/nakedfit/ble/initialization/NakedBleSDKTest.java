/*
 * Exercises NakedBleSDK, taken from NakedApp's component, against the scanners ScannerStandIn
 * runs. setUp grants location access, starts one scanner and takes the SDK. Each test connects,
 * makes calls, and waits on the main looper until the callbacks fill a Result. tearDown stops
 * scanning, disconnects and resets the scanners, in that order, so nothing carries into the next
 * test. read wraps one-shot calls and requires a success, and the no-op Receiver lets each test
 * override just the updates it records.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.model.WifiStatus;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.device.ScannerStandIn;
import standin.device.StandInScanner;

/**
 * The scanner jobs through NakedBleSDK as the app graph hands it to the screens, down to the
 * stand-in scanner below RxAndroidBle.
 */
public class NakedBleSDKTest extends AppTestBase {

    private Application mApplication;
    private NakedBleSDK mSdk;
    /**
     * The scanner started in setUp. Tests set its values before connecting, and read back what the
     * SDK wrote to it, such as its session state and scan token.
     */
    private StandInScanner mScanner;

    @Before
    public void setUp() {
        mApplication = RuntimeEnvironment.getApplication();
        // Scans need location access. aScanTellsMissingLocationAccessFromNoScannerFound takes it
        // back to get the other error reason.
        shadowOf(mApplication).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // start(1) gives a list of one scanner. A 40 ms step keeps stepped sequences short;
        // runsAScanToCompletionAndCancelsOne raises it to 2000 so that a cancel lands
        // mid-sequence.
        mScanner = ScannerStandIn.start(1).get(0).setStepMillis(40);
        // This is the instance the screens get. AppTestBase clears the SDK's static instance after
        // each test, so each test gets a fresh one.
        mSdk = NakedApp.getAppComponent().nakedBleSdk();
    }

    @After
    public void tearDown() {
        // Stopping and disconnecting before the reset leaves no scan or link pointing at scanners
        // that are gone.
        mSdk.stopScanning();
        mSdk.disconnectDevice();
        ScannerStandIn.reset();
    }

    @Test
    public void findsTheScannersInRangeAndConnectsToOne() {
        // A second scanner with a weak -85 signal is added. The scan still returns one result, the
        // setUp scanner, so the weaker one is left out.
        ScannerStandIn.addScanner("C0:FF:EE:00:00:02", "Far Mirror").setRssi(-85);
        Result<ArrayList<BaseScanner>> found = new Result<>();
        mSdk.scanDevices(found.sdk());
        await(found);
        assertEquals(1, found.value.size());
        assertEquals("Mirror 1", found.value.get(0).getBLEDevice().getName());

        connect(found.value.get(0).getBLEDevice().getMacAddress());
        assertTrue(mSdk.isConnected());
        // A successful connect also leaves the device bonded, not just linked.
        assertEquals(BluetoothDevice.BOND_BONDED, mSdk.getBondState());
    }

    @Test
    public void aScanTellsMissingLocationAccessFromNoScannerFound() {
        // With every scanner removed, the scan fails with reason 0, which differs from the reason
        // for denied location; that difference is what this test checks.
        ScannerStandIn.reset();
        Result<ArrayList<BaseScanner>> nothing = new Result<>();
        mSdk.scanDevices(nothing.sdk());
        await(nothing);
        assertEquals(0, ((BLESdkError) nothing.error).getReason());

        shadowOf(mApplication).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Result<ArrayList<BaseScanner>> refused = new Result<>();
        mSdk.scanDevices(refused.sdk());
        await(refused);
        assertEquals(BLESdkError.REASON_LOCATION_UNAVAILABLE, ((BLESdkError) refused.error).getReason());
    }

    @Test
    public void aScannerThatSeesNoNetworksListsNone() {
        ScannerStandIn.reset();
        // A scanner added here lists no networks, unlike the setUp scanner, which lists two in
        // listsJoinsAndReportsWifiNetworks.
        connect(ScannerStandIn.addScanner("C0:FF:EE:00:00:03", "Mirror 3").getMacAddress());
        assertTrue(read(mSdk::getWifiNetworks).isEmpty());
    }

    @Test
    public void connectionStateChangesReachTheListener() {
        connect();
        List<String> states = new ArrayList<>();
        // This subscription takes a BLECallback rather than a NakedBleSDKCallback, so ble() is
        // used; it marks done on success or error alike.
        Result<Object> subscribed = new Result<>();
        mSdk.subscribeToConnectionStateChanges(new IDeviceConnectionState() {
            @Override
            public void onConnecting() {
                states.add("connecting");
            }

            @Override
            public void onConnected() {
                states.add("connected");
            }

            @Override
            public void onDisconnected() {
                states.add("disconnected");
            }
        }, subscribed.ble());
        await(subscribed);

        // the scanner reboots, and the link drops
        mSdk.rebootScan(new Result<>().sdk());
        // The reboot's own callback is not awaited; the dropped link is.
        await(() -> states.contains("disconnected"));
        // The listener is added after the link is up, so no "connecting" or "connected" entry
        // comes before the drop.
        assertEquals(List.of("disconnected"), states);
        assertFalse(mSdk.isConnected());
    }

    @Test
    public void terminateTellsTheScannerTheSessionIsDoneAndDisconnects() {
        connect();
        // terminate takes no callback, so the test waits for the link to drop, then checks the
        // session state it wrote to the scanner.
        mSdk.terminate();
        await(() -> !mSdk.isConnected());
        assertEquals(4, mScanner.getSessionState());

        Result<Integer> battery = new Result<>();
        mSdk.getScannerBattery(battery.sdk());
        await(battery);
        // Once terminated, calls fail through onError with this message instead of reaching the
        // scanner.
        assertEquals("Device not connected", battery.error.getMessage());

        // The same scanner accepts a new connection, and disconnectDevice drops it the same way.
        connect();
        mSdk.disconnectDevice();
        await(() -> !mSdk.isConnected());
    }

    @Test
    public void readsTheScannerState() {
        // These are set before connect so that the reads below see them. The SDK turns the raw
        // numbers into the enums asserted below.
        mScanner.setBattery(42).setOtaStatus(1).setScaleChargingState(1).setScaleConnectionState(2)
                .setMirrorError(5).setInternalErrorCode("1030").setDeviceState(2).setHash("0000");
        connect();

        assertEquals(DeviceState.BUSY, read(mSdk::getScannerState));
        assertEquals("0000", read(mSdk::getDeviceHash));
        assertEquals(Integer.valueOf(42), read(mSdk::getScannerBattery));
        assertEquals(Integer.valueOf(1), read(mSdk::checkOOBEState));
        assertEquals(Integer.valueOf(1), read(mSdk::checkOTAUpdates));
        assertEquals(ScaleChargingState.CHARGING, read(mSdk::getScaleChargingState));
        assertEquals(ScaleConnectionState.DISCONNECTED, read(mSdk::getScaleConnectionState));
        assertEquals(MirrorError.INTERNAL_ERROR, read(mSdk::getMirrorError));
        assertEquals(ScanError.NO_ERROR, read(mSdk::getScanError));
        assertEquals("1030", read(mSdk::getInternalErrorCode));
        // The internal error code is read from the scanner on each call, so a change after connect
        // shows up.
        mScanner.setInternalErrorCode("52");
        assertEquals("52", read(mSdk::getInternalErrorCode));
        assertEquals("Mirror 1", read(mSdk::getFriendlyName));

        DeviceAdditionalInformation information = read(mSdk::getDeviceAdditionalInformation);
        assertEquals("1.4.2", information.getScannerOS());
        assertEquals(mScanner.getMacAddress(), information.getNetworkMac());
    }

    @Test
    public void listsJoinsAndReportsWifiNetworks() {
        // A hidden network is not in the list that follows, which holds two networks, but it can
        // still be joined by name through connectToOtherWifiNetwork.
        mScanner.addHiddenWifiNetwork("Attic", StandInScanner.SECURITY_WPA2, "attic-pass");
        connect();
        List<WifiNetwork> networks = read(mSdk::getWifiNetworks);
        assertEquals(2, networks.size());
        assertEquals("HomeNetwork", networks.get(0).getNetworkSSID());
        // The security type comes as a string; the same "4" is passed to connectToOtherWifiNetwork
        // below.
        assertEquals("4", networks.get(0).getSecurityType());
        assertEquals(WifiNetwork.WiFiStrength.FULL, networks.get(0).getSignalStrengthType());
        assertEquals("GuestNetwork", networks.get(1).getNetworkSSID());

        List<Integer> statuses = new ArrayList<>();
        Result<Boolean> subscribed = new Result<>();
        mSdk.subscribeToWifiStatus(new Receiver() {
            @Override
            public void onWifiStatusReceived(int progress) {
                statuses.add(progress);
            }
        }, subscribed.sdk());
        await(subscribed);

        // Wi-Fi configuration is started before any join.
        read(mSdk::startWifiConfiguration);
        Result<Boolean> joined = new Result<>();
        // The join callback reports TRUE even with a wrong password. The outcome comes only
        // through the status updates, here 6 then 3.
        mSdk.connectToWifiNetwork(networks.get(0), "wrong", joined.sdk());
        await(() -> statuses.contains(3));
        assertEquals(Boolean.TRUE, joined.value);
        assertEquals(List.of(6, 3), statuses);

        statuses.clear();
        // With the right password, the updates are 6 then 1.
        mSdk.connectToWifiNetwork(networks.get(0), "password123", new Result<Boolean>().sdk());
        await(() -> statuses.contains(1));
        assertEquals(List.of(6, 1), statuses);

        statuses.clear();
        mSdk.connectToOtherWifiNetwork("Attic", "attic-pass", "4", new Result<Boolean>().sdk());
        await(() -> statuses.contains(1));
        // getWifiStatus reports the network joined last, here the hidden one.
        WifiNetwork status = read(mSdk::getWifiStatus);
        assertEquals("Attic", status.getNetworkSSID());
        assertEquals(WifiStatus.WifiConnectionStatus.CONNECTED, status.getWifiStatus().getConnectionStatus());
    }

    @Test
    public void renamesTheScannerAndUpdatesTheSessionState() {
        connect();
        Result<Object> renamed = new Result<>();
        mSdk.renameDevice("Hallway", renamed.sdk());
        await(renamed);
        assertEquals("Hallway", read(mSdk::getFriendlyName));

        Result<Object> updated = new Result<>();
        // updateState writes the number as given into the scanner's session state.
        mSdk.updateState(2, updated.sdk());
        await(updated);
        assertEquals(2, mScanner.getSessionState());
    }

    @Test
    public void godModeCommandsChangeTheScanner() {
        // Starting from OOBE state 1, setOOBECompleted turns it into 2.
        mScanner.setOtaStatus(1).setOobeState(1);
        connect();
        read(mSdk::setOOBECompleted);
        assertEquals(Integer.valueOf(2), read(mSdk::checkOOBEState));

        read(mSdk::enableNowOTA);
        // The OTA status changes after a delay, so it is polled until it reads 4. The read inside
        // await runs its own nested looper wait.
        await(() -> read(mSdk::checkOTAUpdates) == 4);

        // The rename is not awaited; it is made so that the factory reset can be seen to restore
        // the name.
        mSdk.renameDevice("Hallway", new Result<>().sdk());
        read(mSdk::setFactoryReset);
        // The factory reset drops the link. After reconnecting, OOBE state and name read back as
        // at the start.
        await(() -> !mSdk.isConnected());
        connect();
        assertEquals(Integer.valueOf(1), read(mSdk::checkOOBEState));
        assertEquals("Mirror 1", read(mSdk::getFriendlyName));
    }

    @Test
    public void runsAScanToCompletionAndCancelsOne() {
        connect();
        List<ScanState> states = new ArrayList<>();
        Receiver receiver = new Receiver() {
            @Override
            public void onScanStateReceived(ScanState scanState) {
                states.add(scanState);
            }
        };
        Result<Boolean> subscribed = new Result<>();
        mSdk.subscribeToScanState(receiver, subscribed.sdk());
        await(subscribed);

        // initDevice puts the scan in WARMING_UP; the token sent next starts the stepped sequence.
        read(mSdk::initDevice);
        assertEquals(ScanState.WARMING_UP, read(mSdk::getScanState));
        Result<Object> token = new Result<>();
        mSdk.sendScanTokenToDevice("token-1", token.sdk());
        await(() -> states.contains(ScanState.COMPLETE));
        assertEquals(List.of(ScanState.WARMING_UP, ScanState.WAITING_FOR_WEIGHT, ScanState.COUNT_DOWN,
                ScanState.PRE_CHECK, ScanState.SCANNING, ScanState.WAIT_STEP_OFF, ScanState.POST_CHECK,
                ScanState.COMPLETE), states);
        assertEquals("token-1", mScanner.getScanToken());

        states.clear();
        // At 2000 ms per step, cancelScan lands before COMPLETE, and the scan ends in INVALID.
        mScanner.setStepMillis(2000);
        read(mSdk::initDevice);
        mSdk.sendScanTokenToDevice("token-2", new Result<>().sdk());
        read(mSdk::cancelScan);
        await(() -> states.contains(ScanState.INVALID));
        assertEquals(ScanState.INVALID, read(mSdk::getScanState));
        assertFalse(states.contains(ScanState.COMPLETE));
    }

    @Test
    public void aFailingScanReportsItsErrors() {
        // The scan is made to fail. States, errors and internal codes all go into one list, so the
        // test can check what was and was not reported.
        mScanner.failScansWith(6, "1030");
        connect();
        List<Object> updates = new ArrayList<>();
        Receiver receiver = new Receiver() {
            @Override
            public void onScanStateReceived(ScanState scanState) {
                updates.add(scanState);
            }

            @Override
            public void onScanErrorReceived(ScanError scanError) {
                updates.add(scanError);
            }

            @Override
            public void onInternalErrorCodeReceived(String error) {
                updates.add(error);
            }
        };
        // The three subscriptions share one receiver, and each is awaited before the next is made.
        for (Subscription subscription : new Subscription[]{mSdk::subscribeToScanState, mSdk::subscribeToScanErrors,
                mSdk::subscribeToInternalErrors}) {
            Result<Boolean> subscribed = new Result<>();
            subscription.subscribe(receiver, subscribed.sdk());
            await(subscribed);
        }
        read(mSdk::initDevice);
        mSdk.sendScanTokenToDevice("token", new Result<>().sdk());
        await(() -> updates.contains(ScanState.ERROR));
        assertTrue(updates.contains("1030"));
        assertTrue(updates.contains(ScanError.INTERNAL_ERROR));
        // The failure comes before the sequence reaches SCANNING.
        assertFalse(updates.contains(ScanState.SCANNING));
    }

    // ---- helpers ----

    private void connect() {
        // Connects to the scanner started in setUp.
        connect(mScanner.getMacAddress());
    }

    private void connect(String macAddress) {
        Result<String> connected = new Result<>();
        // The timeout branch sets done with neither value nor error, so the assertion below fails
        // with a null error in its message.
        mSdk.connect(mApplication, macAddress, new NakedBleSDKConnectionCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String data) {
                connected.value = data;
                connected.done = true;
            }

            @Override
            public void onError(BLESdkError error) {
                connected.error = error;
                connected.done = true;
            }

            @Override
            public void onTimeOut() {
                connected.done = true;
            }
        });
        await(connected);
        assertTrue("connect failed: " + connected.error, connected.value != null);
    }

    /**
     * Lets SDK methods that take only a callback, such as mSdk::getScannerBattery, be passed to
     * read.
     */
    private interface Call<T> {
        void call(NakedBleSDKCallback<T, BLESdkError> callback);
    }

    /**
     * Same for the subscribe methods, which also take a receiver.
     */
    private interface Subscription {
        void subscribe(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);
    }

    /**
     * Makes the call and waits for its answer, which must be a success.
     */
    private <T> T read(Call<T> call) {
        Result<T> result = new Result<>();
        call.call(result.sdk());
        await(result);
        // Only the absence of an error is required; a null value passes and is returned.
        assertTrue("failed: " + result.error, result.error == null);
        return result.value;
    }

    /**
     * Waits on the main looper until either callback has set done.
     */
    private static void await(Result<?> result) {
        await(() -> result.done);
    }

    /**
     * Filled by the callbacks that sdk() and ble() build. done is volatile so that the polling
     * loop in await sees the write.
     */
    private static class Result<T> {
        T value;
        Throwable error;
        volatile boolean done;

        NakedBleSDKCallback<T, BLESdkError> sdk() {
            return new NakedBleSDKCallback<T, BLESdkError>() {
                @Override
                public void onSuccess(T response) {
                    value = response;
                    done = true;
                }

                @Override
                public void onError(BLESdkError error) {
                    Result.this.error = error;
                    done = true;
                }
            };
        }

        /**
         * Keeps neither value nor error: it only marks that an answer came.
         */
        BLECallback<Object, Object> ble() {
            return new BLECallback<Object, Object>() {
                @Override
                public void onSuccess(Object result) {
                    done = true;
                }

                @Override
                public void onError(Object error) {
                    done = true;
                }
            };
        }
    }

    /**
     * Empty overrides of every receiver method, so tests override just the updates they record.
     */
    private static class Receiver extends IScannerUpdateReceiver {
        @Override
        public void onScanErrorReceived(ScanError scanError) {
        }

        @Override
        public void onScannerStateReceived(DeviceState deviceState) {
        }

        @Override
        public void onScanStateReceived(ScanState scanState) {
        }

        @Override
        public void onWifiStatusReceived(int progress) {
        }

        @Override
        public void onInternalErrorCodeReceived(String error) {
        }

        @Override
        public void resetScannerReceiver() {
        }

        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState scaleConnectionState) {
        }
    }
}
