/*
 * Ends the subscription on one characteristic by passing only its UUID to the inherited manager's
 * unsubscripeOperation. The call passes no device and no callback.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromInternalErrorsOperation extends UnsubscribeFromInternalErrorsOperation {

    /**
     * The manager identifies the subscription to end by this UUID alone.
     */
    public static final UUID CHAR_MIRROR_INTERNAL_ERR_UUID = UUID.fromString("4a10be90-3f90-40c4-b55a-ae7cd7e4f8b4");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_MIRROR_INTERNAL_ERR_UUID);
    }
}
