/*
 * Subscribes to notifications on one device characteristic and passes each Boolean result to the
 * caller. execute stores the caller's callback in a field and then registers the shared inner
 * callback with the inherited manager, so every result reaches whichever caller ran execute most
 * recently.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToScanStateOperation extends SubscribeToScanStateOperation {

    public static final UUID CHAR_SCAN_STATE_UUID = UUID.fromString("04285A29-0F02-4047-B8C3-EBFD3F9A61D9");
    private static final String ERROR_GETTING_STATE = "Error getting device state";

    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    /**
     * Reads mOperationCallback only when a result arrives, so execute has to assign that field
     * before subscribing.
     */
    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean status) {
            mOperationCallback.onSuccess(status);
        }

        @Override
        public void onError(Object error) {
            // A BleDisconnectedException produces no callback at all. Any other error is replaced
            // by a BLESdkError that carries only the fixed message.
            if(!(error instanceof BleDisconnectedException)){
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
        }
    };

    @Override
    public void execute(IBLEDevice device, BLECallback<Boolean, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.subscribeOperation(CHAR_SCAN_STATE_UUID, device, mBLECallbackWriteInitDeviceActionOp);
    }
}
