/*
 * Writes a one-byte cancel command to the characteristic the align operation also uses, and passes
 * the write result straight back. execute saves the caller's callback before starting the write,
 * since the inner callback forwards to that field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CancelScanOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1CancelScanOperation extends CancelScanOperation {

    // Characteristic UUID for cancel scan action
    public static final UUID CHAR_CANCEL_SCAN_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");

    /**
     * Only this byte tells cancel apart from the align command on the shared characteristic.
     */
    public static final byte[] COMMAND_CANCEL_SCAN = new byte[]{0x36};

    private BLECallback<Object, BLESdkError> mOperationCallback;

    //This call back is returned by the internal services and must not be called.
    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback <Object, BLESdkError>(){
        @Override
        public void onSuccess(Object s) {
            // The write's result object is forwarded as is, with no conversion.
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
        mBleManager.doWriteOperation(CHAR_CANCEL_SCAN_UUID, COMMAND_CANCEL_SCAN, mBLECallbackWriteInitDeviceActionOp);
    }
}
