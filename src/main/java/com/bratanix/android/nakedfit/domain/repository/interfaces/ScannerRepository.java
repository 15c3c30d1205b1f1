/*
 * Declares access to a current scanner and a replaceable cached scanner list, each with a getter
 * and setter, plus two lists of dummy scanner and dummy Wi-Fi network models.
 */
package com.bratanix.android.nakedfit.domain.repository.interfaces;

import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.domain.model.ScannerWifiNetwork;

import java.util.ArrayList;
import java.util.List;

public interface ScannerRepository {

    BaseScanner getCurrentScanner();

    void setCurrentScanner(BaseScanner currentScanner);

    ArrayList<BaseScanner> getCachedScanners();

    void setCachedScanners(ArrayList<BaseScanner> cachedScanners);

    List<Scanner> getDummyScanners();

    List<ScannerWifiNetwork> getDummyScannerWifiNetworks();

}
