package standin.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the scanners themselves (the mirror-and-scale devices, which can't be had here):
 * the Bluetooth LE peers around the phone. It works below the app, on Robolectric's Bluetooth
 * shadows: each scanner advertises through the LE scanner shadow and answers the GATT connection
 * that RxAndroidBle opens, so the app's own BLE code runs unchanged. This class is the static API
 * that tests and the start command use to set the scene; StandInScanner is one device and its
 * settable state.
 */
public final class ScannerStandIn {

    private static final List<StandInScanner> sScanners = new ArrayList<>();

    private ScannerStandIn() {
    }

    /**
     * Forgets every scanner. Call it first: Robolectric gives each test a new Bluetooth adapter.
     */
    public static synchronized void reset() {
        for (StandInScanner scanner : sScanners) {
            scanner.powerOff();
        }
        sScanners.clear();
        advertise();
    }

    /**
     * Resets, then puts {@code count} scanners in range, "Mirror 1" onwards, each seeing a
     * WPA2 network "HomeNetwork" (password "password123") and an open "GuestNetwork".
     */
    public static synchronized List<StandInScanner> start(int count) {
        reset();
        for (int i = 1; i <= count; i++) {
            StandInScanner scanner = addScanner(String.format("C0:FF:EE:00:00:%02X", i), "Mirror " + i);
            scanner.addWifiNetwork("HomeNetwork", StandInScanner.SECURITY_WPA2, 55, "password123");
            scanner.addWifiNetwork("GuestNetwork", StandInScanner.SECURITY_NONE, 72, "");
        }
        return new ArrayList<>(sScanners);
    }

    /**
     * Puts a scanner in range, advertising from now on; the phone's Bluetooth is switched on.
     */
    public static synchronized StandInScanner addScanner(String macAddress, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        StandInScanner scanner = new StandInScanner(adapter.getRemoteDevice(macAddress), name);
        sScanners.add(scanner);
        advertise();
        return scanner;
    }

    /**
     * Replaces what the phone's LE scanner hears with each scanner's current advertisement. A scan
     * hears them when it starts and keeps those whose filters match.
     */
    static synchronized void advertise() {
        BluetoothLeScanner phoneScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (phoneScanner == null) {
            // the phone's Bluetooth is off: it hears nothing
            return;
        }
        ShadowBluetoothLeScanner leScanner = Shadow.extract(phoneScanner);
        Set<ScanResult> heard = ReflectionHelpers.getField(leScanner, "scanResults");
        heard.clear();
        for (StandInScanner scanner : sScanners) {
            leScanner.addScanResult(scanner.scanResult());
        }
    }
}
