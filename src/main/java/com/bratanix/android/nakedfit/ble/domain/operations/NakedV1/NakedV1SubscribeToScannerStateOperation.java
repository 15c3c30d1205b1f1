/*
 * Subscribes to notifications on one device characteristic and passes each Boolean result to the
 * caller. execute keeps the caller's callback in a field and then registers the inner callback
 * with the inherited manager, so later results go to the latest caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScannerStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToScannerStateOperation extends SubscribeToScannerStateOperation {

    public static final UUID CHAR_DEVICE_STATE_UUID = UUID.fromString("82b0745a-85f0-400d-a9a5-15ffcf24bf93");
    private static final String ERROR_GETTING_STATE = "Error getting device state";

    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    /**
     * Forwards success values unchanged and looks up mOperationCallback at call time, which is why
     * execute assigns it first.
     */
    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean status) {
            mOperationCallback.onSuccess(status);
        }

        @Override
        public void onError(Object error) {
            // Errors caused by a disconnect are swallowed without any callback. Every other error
            // becomes a BLESdkError that holds only the fixed text.
            if(!(error instanceof BleDisconnectedException)){
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
        }
    };

    @Override
    public void execute(IBLEDevice device, BLECallback<Boolean, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.subscribeOperation(CHAR_DEVICE_STATE_UUID, device, mBLECallbackWriteInitDeviceActionOp);
    }
}
