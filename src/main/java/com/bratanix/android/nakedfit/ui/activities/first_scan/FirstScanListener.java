/*
 * The view contract for the first-scan flow: it extends ScanInitiation.View with calls that switch
 * between step fragments, start a scan or a scanner search, and expose settings and units.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;

public interface FirstScanListener extends ScanInitiation.View {
    void showTheScanFragment();
    void showConnectFragment();
    void showGetReadyFragment();
    void showPrepareFragment();
    void showStepOffFragment();
    void showAlignScaleFragment();
    void startScan();
    void searchForScanner();
    SettingsManager getSettingsManager();
    boolean isMetricUser();
}
