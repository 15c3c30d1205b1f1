/*
 * Subscribes to the internal-error characteristic of the given device and forwards success values
 * to the caller. Errors pass through a filter: a BLE disconnection is dropped silently, and every
 * other error is replaced with a BLESdkError carrying a fixed message, so the caller never sees
 * the underlying cause.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToInternalErrorsOperation extends SubscribeToInternalErrorsOperation {

    private static final String ERROR_GETTING_ERROR_CODE = "Error subscribing to internal error";
    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    public static final UUID CHAR_MIRROR_INTERNAL_ERR_UUID = UUID.fromString("4a10be90-3f90-40c4-b55a-ae7cd7e4f8b4");

    @Override
    public void execute(IBLEDevice peripheral, BLECallback<Boolean, BLESdkError> bleOperationCallback) {
        // Stored first, since results come through the relay below, which reads this field at call
        // time.
        mOperationCallback = bleOperationCallback;

        mBleManager.subscribeOperation(CHAR_MIRROR_INTERNAL_ERR_UUID,
                peripheral, mBLECallbackWriteInitDeviceActionOp);
    }

    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean result) {
            mOperationCallback.onSuccess(result);
        }

        @Override
        public void onError(Object error) {

            // A disconnect reaches no callback here, so a caller waiting on this subscription gets
            // neither success nor error for it.
            if (!(error instanceof BleDisconnectedException)) {
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ERROR_CODE));
            }
        }
    };
}
