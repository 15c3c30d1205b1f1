/*
 * Subscribes to the scale connection characteristic of the given device and relays Boolean success
 * results to the caller. BLE disconnections are swallowed without any callback. Any other error
 * reaches the caller only as a BLESdkError with a fixed message, and the original error is lost.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToScaleConnectionStateOperation extends SubscribeToScaleConnectionStateOperation {

    public static final UUID CHAR_SCALE_CONNECTION_UUID = UUID.fromString("13417e1f-dddb-4301-8d12-b31fc03542a3");
    private static final String ERROR_GETTING_STATE = "Error getting scale connection state";

    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    @Override
    public void execute(IBLEDevice peripheral,
                        BLECallback<Boolean, BLESdkError> bleOperationCallback) {
        // A second execute on the same instance sends the results of both subscriptions to the
        // newer callback, because the relay reads this field each time it fires.
        mOperationCallback = bleOperationCallback;

        mBleManager.subscribeOperation(CHAR_SCALE_CONNECTION_UUID,
                peripheral, mBLECallbackWriteInitDeviceActionOp);
    }

    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean result) {
            mOperationCallback.onSuccess(result);
        }

        @Override
        public void onError(Object error) {

            // The error is typed Object, so the check uses instanceof. For example, a
            // BleDisconnectedException produces no call at all, while any other exception produces
            // onError with the fixed message.
            if (!(error instanceof BleDisconnectedException)) {
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
        }
    };
}
