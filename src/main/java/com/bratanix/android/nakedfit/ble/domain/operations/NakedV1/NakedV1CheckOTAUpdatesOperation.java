/*
 * Reads a single status byte from a configuration characteristic and hands it to the caller as a
 * signed Integer. As in the state check, execute records the caller's callback, then the read
 * callback either converts byte zero or reports a generic error.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOTAUpdatesOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1CheckOTAUpdatesOperation extends CheckOTAUpdatesOperation {

    private static final String ERROR_CONFIG_OTA = "Error chekcing OTA status";

    public static final UUID CHAR_CONFIG_OTA_UUID = UUID.fromString("4fcaaa0d-bc14-4e65-8cb3-df55e4486a78");

    private BLECallback<Integer, BLESdkError> mOperationCallback;

    private BLECallback mBLECallbackReadOTAConfigActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            // Signed conversion: a byte of 0x80 yields -128, not 128. Bytes after the first are
            // ignored.
            Byte response = s[0];

            mOperationCallback.onSuccess((int) response);

        }

        @Override
        public void onError(Object error) {
            // On a disconnect the caller gets no callback at all.
            if (!(error instanceof BleDisconnectedException)) {
                mOperationCallback.onError(new BLESdkError(ERROR_CONFIG_OTA));
            }
        }
    };

    @Override
    public void execute(BLECallback<Integer, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_CONFIG_OTA_UUID, mBLECallbackReadOTAConfigActionOp);
    }
}
