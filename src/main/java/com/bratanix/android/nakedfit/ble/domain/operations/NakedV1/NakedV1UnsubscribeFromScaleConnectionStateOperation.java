/*
 * Asks the inherited manager to stop the subscription on one characteristic, identified only by
 * this UUID. No device object goes with the call.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromScaleConnectionStateOperation extends UnsubscribeFromScaleConnectionStateOperation {

    /**
     * Passed on its own to unsubscripeOperation, so this value alone selects the subscription to
     * end.
     */
    public static final UUID CHAR_SCALE_CONNECTION_UUID = UUID.fromString("13417e1f-dddb-4301-8d12-b31fc03542a3");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_SCALE_CONNECTION_UUID);
    }
}
