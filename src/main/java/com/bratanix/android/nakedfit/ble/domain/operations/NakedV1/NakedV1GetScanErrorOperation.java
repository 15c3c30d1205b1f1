/*
 * Decodes the first byte of one characteristic as a ScanError by ordinal. A read requested through
 * execute answers the callback saved in mOperationCallback and reports failures other than a
 * disconnect as a BLESdkError. handles and handleResponse take bytes for the same UUID that a
 * caller already holds and deliver the decoded value to
 * IScannerUpdateReceiver.onScanErrorReceived.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScanErrorOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetScanErrorOperation extends GetScanErrorOperation {

    public static final UUID CHAR_SCAN_ERROR_UUID = UUID.fromString("508571fe-529b-436e-b31e-f0a575978a47");
    private static final String ERROR_GETTING_SCAN_ERROR = "Error getting scan error";

    private BLECallback<ScanError, BLESdkError> mOperationCallback;

    public NakedV1GetScanErrorOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // Byte 3 picks the fourth ScanError constant; the byte must be non-negative and below
            // the number of constants.
            mOperationCallback.onSuccess(ScanError.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            // A disconnect is dropped here, so the caller's callback is not invoked for it.
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_SCAN_ERROR));
        }
    };

    public boolean handles(UUID charUUID, byte[] bytes){
        return charUUID.equals(CHAR_SCAN_ERROR_UUID);
    }

    public void handleResponse(byte[] bytes, IScannerUpdateReceiver receiver){
        receiver.onScanErrorReceived(ScanError.values()[(int)bytes[0]]);
    }

    @Override
    public void execute(BLECallback<ScanError, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_SCAN_ERROR_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
