/*
 * Writes a one-byte command to a scale characteristic and passes the write's outcome back to the
 * caller. execute stores the caller's callback, then starts the write through the inherited
 * mBleManager; the inner callback forwards success and error unchanged.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.AlignScaleOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1AlignScaleOperation extends AlignScaleOperation {

    // Characteristic UUID for align action
    public static final UUID CHAR_ALIGN_SCALE_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");

    /**
     * Single-byte payload. The cancel operation writes a different single byte to this same
     * characteristic UUID.
     */
    public static final byte[] COMMAND_ALIGN_SCALE_SCAN = new byte[]{0x35};

    private BLECallback<Object, BLESdkError> mOperationCallback;

    //This call back is returned by the internal services and must not be called.
    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback <Object, BLESdkError>(){
        @Override
        public void onSuccess(Object s) {
            mOperationCallback.onSuccess(s);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationCallback.onError(error);
        }
    };

    @Override
    public void execute(BLECallback<Object, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        // The callback field is set first because the inner callback reads it when the write
        // completes; a second execute before then replaces it.
        mBleManager.doWriteOperation(CHAR_ALIGN_SCALE_UUID, COMMAND_ALIGN_SCALE_SCAN, mBLECallbackWriteInitDeviceActionOp);
    }
}
