/*
 * Stops the subscription that NakedV1SubscribeToScanStateOperation opens, passing only the shared
 * characteristic UUID to the inherited manager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromScanStateOperation extends UnsubscribeFromScanStateOperation {

    /**
     * Holds the same UUID value as CHAR_SCAN_STATE_UUID in NakedV1SubscribeToScanStateOperation,
     * so this pair addresses one characteristic.
     */
    public static final UUID CHAR_SCAN_STATE_UUID = UUID.fromString("04285A29-0F02-4047-B8C3-EBFD3F9A61D9");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_SCAN_STATE_UUID);
    }
}
