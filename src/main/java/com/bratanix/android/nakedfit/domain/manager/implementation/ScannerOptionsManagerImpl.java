/*
 * Looks up which options must be turned off for each scanner status and reports whether a given
 * option is still usable. The table is filled once in the constructor and never changed afterward.
 */
package com.bratanix.android.nakedfit.domain.manager.implementation;

import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.model.ScannerOption;
import com.bratanix.android.nakedfit.domain.model.ScannerStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * ScannerOptionsManager helper class to determine the availability of the options on the scanner
 * with status on/off we have to disable the option for the user.
 */

public class ScannerOptionsManagerImpl implements ScannerOptionsManager {

    /**
     * A null value means no option is disabled for that status. BOOTING_UP and UPDATING_SOFTWARE
     * each disable four options, while SCALE_NOT_DETECTED and ERROR disable only BATTERY.
     */
    private HashMap<ScannerStatus, ArrayList<ScannerOption>> mScannerOptionsDisabled;

    public ScannerOptionsManagerImpl() {
        mScannerOptionsDisabled = new HashMap<>();
        mScannerOptionsDisabled.put(ScannerStatus.READY, null);
        mScannerOptionsDisabled.put(ScannerStatus.QUEUE_FULL, null);
        mScannerOptionsDisabled.put(ScannerStatus.BATTERY_LOW, null);
        mScannerOptionsDisabled.put(ScannerStatus.BOOTING_UP, new ArrayList<>(Arrays.asList(ScannerOption.BATTERY,
                ScannerOption.WIFI, ScannerOption.ADDITIONAL_INFO,
                ScannerOption.BODY_MODEL_PROCESSING)));
        mScannerOptionsDisabled.put(ScannerStatus.UPDATING_SOFTWARE, new ArrayList<>(Arrays.asList(ScannerOption.BATTERY,
                ScannerOption.WIFI, ScannerOption.ADDITIONAL_INFO,
                ScannerOption.BODY_MODEL_PROCESSING)));
        mScannerOptionsDisabled.put(ScannerStatus.SCALE_NOT_DETECTED, new ArrayList<>(Collections
                .singletonList(ScannerOption.BATTERY)));
        mScannerOptionsDisabled.put(ScannerStatus.ERROR, new ArrayList<>(Collections
                .singletonList(ScannerOption.BATTERY)));
        mScannerOptionsDisabled.put(ScannerStatus.WIFI_PROBLEM, null);
    }

    @Override
    public boolean isScannerOptionAvailableForStatus(ScannerStatus status, ScannerOption option) {
        // A status mapped to null, or absent from the map, leaves every option available. For
        // example, ERROR with WIFI returns true, while ERROR with BATTERY returns false.
        if (mScannerOptionsDisabled.get(status) != null) {
            return !mScannerOptionsDisabled.get(status).contains(option);
        }
        return true;
    }
}
