/*
 * Stops the subscription on one characteristic by calling the inherited manager's
 * unsubscripeOperation with this class's UUID and nothing else.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromScanErrorsOperation extends UnsubscribeFromScanErrorsOperation {

    /**
     * The only argument the manager receives, so this value alone picks which subscription ends.
     */
    public static final UUID CHAR_SCAN_ERROR_UUID = UUID.fromString("508571fe-529b-436e-b31e-f0a575978a47");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_SCAN_ERROR_UUID);
    }
}
