/*
 * Supplies the scan filters and the device wrappers for fitness devices. Both methods handle only
 * the first device version, so every scanned device becomes a NakedScannerV1.
 */
package com.bratanix.android.nakedfit.ble.domain.scanner;

import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.NakedScannerV1;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.ArrayList;
import java.util.List;

public class ScannerDeviceFactory {

    public enum SCANNER_VERSION {
        NAKED_V1
    }

    public static List<NakedScanFilter> getFitnessDeviceFilters() {
        List<NakedScanFilter> nakedScanFilters = new ArrayList<>();
        nakedScanFilters.add(NakedScannerV1.getScanFilter());

        return nakedScanFilters;
    }

    public static BaseScanner getFitnessDevice(RxBleDevice rxBleDevice) {
        BaseScanner device;
        // No version check is made here; any device passed in is wrapped as version one.
        device = new NakedScannerV1(rxBleDevice);
        return device;
    }

}
