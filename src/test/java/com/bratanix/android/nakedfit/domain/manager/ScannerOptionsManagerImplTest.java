/*
 * Checks ScannerOptionsManagerImpl's rule for which scanner options a status disables. It tests
 * option by option for the two busy statuses and SCALE_NOT_DETECTED, and over every option for
 * READY and SCAN_PROCESSING.
 */
package com.bratanix.android.nakedfit.domain.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratanix.android.nakedfit.domain.manager.implementation.ScannerOptionsManagerImpl;
import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.model.ScannerOption;
import com.bratanix.android.nakedfit.domain.model.ScannerStatus;

import org.junit.Test;

/**
 * The scanner settings rule: which options a scanner's status takes away.
 */
public class ScannerOptionsManagerImplTest {

    /**
     * The manager is built without a context or dependencies, so no Robolectric runner is needed.
     */
    private final ScannerOptionsManager mManager = new ScannerOptionsManagerImpl();

    @Test
    public void busyStatusesDisableTheirOptionsOnly() {
        // Both busy statuses take away the same two options, while CONNECT_TO_OTHER stays allowed.
        for (ScannerStatus status : new ScannerStatus[]{ScannerStatus.BOOTING_UP, ScannerStatus.UPDATING_SOFTWARE}) {
            assertFalse(mManager.isScannerOptionAvailableForStatus(status, ScannerOption.WIFI));
            assertFalse(mManager.isScannerOptionAvailableForStatus(status, ScannerOption.BODY_MODEL_PROCESSING));
            assertTrue(mManager.isScannerOptionAvailableForStatus(status, ScannerOption.CONNECT_TO_OTHER));
        }
        assertFalse(mManager.isScannerOptionAvailableForStatus(ScannerStatus.SCALE_NOT_DETECTED, ScannerOption.BATTERY));
        assertTrue(mManager.isScannerOptionAvailableForStatus(ScannerStatus.SCALE_NOT_DETECTED, ScannerOption.WIFI));
    }

    @Test
    public void unlistedOrNullMappedStatusesAllowEverything() {
        // Loops over all ScannerOption values, so any option added later is covered for these two
        // statuses.
        for (ScannerOption option : ScannerOption.values()) {
            assertTrue(mManager.isScannerOptionAvailableForStatus(ScannerStatus.READY, option));
            assertTrue(mManager.isScannerOptionAvailableForStatus(ScannerStatus.SCAN_PROCESSING, option));
        }
    }
}
