/*
 * Declares one check: whether a given ScannerOption may be used while the scanner is in a given
 * ScannerStatus.
 */
package com.bratanix.android.nakedfit.domain.manager.interfaces;

import com.bratanix.android.nakedfit.domain.model.ScannerOption;
import com.bratanix.android.nakedfit.domain.model.ScannerStatus;

public interface ScannerOptionsManager {
    boolean isScannerOptionAvailableForStatus(ScannerStatus scannerStatus, ScannerOption scannerOption);
}
