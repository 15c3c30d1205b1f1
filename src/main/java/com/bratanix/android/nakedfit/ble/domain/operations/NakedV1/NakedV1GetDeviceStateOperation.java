/*
 * Decodes the first byte of one characteristic as a ScanState ordinal. A read requested through
 * execute answers the callback stored in mOperationCallback. handles and handleResponse let bytes
 * already received for the same UUID be decoded and passed to
 * IScannerUpdateReceiver.onScanStateReceived. A disconnect during a requested read is dropped
 * without reaching the caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceStateOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetDeviceStateOperation extends GetDeviceStateOperation {

    /**
     * UUID.equals compares numeric values, so this upper-case spelling still matches the same UUID
     * parsed from lower-case text.
     */
    public static final UUID CHAR_SCAN_STATE_UUID = UUID.fromString("04285A29-0F02-4047-B8C3-EBFD3F9A61D9");
    private static final String ERROR_GETTING_STATE = "Error getting device state";

    private BLECallback<ScanState, BLESdkError> mOperationCallback;

    public NakedV1GetDeviceStateOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // Byte value 2 selects the third ScanState constant; the payload needs at least one
            // byte, and its value must be non-negative and below the number of constants.
            mOperationCallback.onSuccess(ScanState.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
        }
    };

    public boolean handles(UUID charUUID, byte[] bytes){
        if (charUUID.equals(CHAR_SCAN_STATE_UUID)) {
            return true;
        }
        return false;
    }

    public void handleResponse(byte[] bytes, IScannerUpdateReceiver receiver){
        receiver.onScanStateReceived(ScanState.values()[(int)bytes[0]]);
    }

    @Override
    public void execute(BLECallback<ScanState, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_SCAN_STATE_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
