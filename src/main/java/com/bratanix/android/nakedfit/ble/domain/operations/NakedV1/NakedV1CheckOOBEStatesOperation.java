/*
 * Reads a one-byte state value from a device characteristic and reports it to the caller as an
 * Integer. execute logs, saves the callback and starts the read. The inner callback converts the
 * first byte, or turns a failure into a fixed error message.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOOBEStatesOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1CheckOOBEStatesOperation extends CheckOOBEStatesOperation {

    private static final String ERROR_CONFIG_OOBE = "Error checking OOBE status";

    public static final UUID CHAR_ALIGN_SCALE_UUID = UUID.fromString("331e9ead-191c-4519-9734-3f52c2f393ce");

    private BLECallback<Integer, BLESdkError> mOperationCallback;

    private BLECallback mBLECallbackReadOOBEStatusActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            // Only the first byte is used, and any extra bytes are ignored. An empty array throws
            // ArrayIndexOutOfBoundsException here. Byte is signed, so 0x7F gives 127 but 0xFF
            // gives -1 after the int cast.
            Byte response = s[0];

            LogDNA.d ("NakedV1CheckOOBEStatesOperation response = " + (int) response);

            mOperationCallback.onSuccess((int) response);

        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1CheckOOBEStatesOperation error " + error.toString ());

            // A disconnect reaches the caller as neither success nor error. Other failures become
            // a generic BLESdkError, and the original error appears only in the log.
            if (!(error instanceof BleDisconnectedException)) {
                mOperationCallback.onError(new BLESdkError(ERROR_CONFIG_OOBE));
            }
        }
    };

    @Override
    public void execute(BLECallback<Integer, BLESdkError> operationCallback) {
        LogDNA.d("NakedV1CheckOOBEStatesOperation execute");

        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_ALIGN_SCALE_UUID, mBLECallbackReadOOBEStatusActionOp);
    }
}
