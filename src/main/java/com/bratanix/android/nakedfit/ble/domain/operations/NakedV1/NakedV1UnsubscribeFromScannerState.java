/*
 * Stops the subscription that NakedV1SubscribeToScannerStateOperation opens by handing the same
 * UUID to the inherited manager's unsubscripeOperation.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScannerStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromScannerState extends UnsubscribeFromScannerStateOperation {

    /**
     * Identical in value to CHAR_DEVICE_STATE_UUID in NakedV1SubscribeToScannerStateOperation,
     * which is what ties this unsubscribe to that subscription.
     */
    public static final UUID CHAR_DEVICE_STATE_UUID = UUID.fromString("82b0745a-85f0-400d-a9a5-15ffcf24bf93");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_DEVICE_STATE_UUID);
    }
}
