/*
 * Tells the scanner to prepare for a scan by writing the single-byte init command to the scanner
 * action characteristic, then reports the write's outcome to the caller unchanged.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.InitDeviceForScanOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1InitDeviceForScanOperation extends InitDeviceForScanOperation {
    /**
     * Same UUID value as the scanner action characteristic used by the other operations; the
     * payload selects the command.
     */
    public static final UUID CHAR_INIT_DEVICE_FOR_SCAN_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    public static final byte[] COMMAND_INIT_DEVICE_FOR_SCAN = new byte[] {'2'};

    private BLECallback<Object, BLESdkError> mOperationCallback;

    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) {
            mOperationCallback.onSuccess(response);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationCallback.onError(error);
        }
    };

    /**
     * Write command to scanner action char uuid: 0x32 -> Init device for scan
     */
    @Override
    public void execute(BLECallback<Object, BLESdkError> operationCallback) {
        // Kept in a field because the write callback reports through it. A second execute before
        // the first write completes sends the first result to the new caller.
        mOperationCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_INIT_DEVICE_FOR_SCAN_UUID, COMMAND_INIT_DEVICE_FOR_SCAN, mBLECallbackWriteInitDeviceActionOp);
    }
}
