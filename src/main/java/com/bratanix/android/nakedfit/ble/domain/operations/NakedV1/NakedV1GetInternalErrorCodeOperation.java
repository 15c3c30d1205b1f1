/*
 * Reads one characteristic and turns it into an error-code string through parseInternalErrorCode,
 * which both routes share. execute stores the caller's callback and starts a read that either
 * answers it or, unless the failure is a disconnect, reports a BLESdkError. handles and
 * handleResponse let bytes already received for this UUID be parsed and passed to
 * IScannerUpdateReceiver.onInternalErrorCodeReceived instead.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetInternalErrorCodeOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetInternalErrorCodeOperation extends GetInternalErrorCodeOperation {

    public static final UUID CHAR_MIRROR_INTERNAL_ERR_UUID = UUID.fromString("4a10be90-3f90-40c4-b55a-ae7cd7e4f8b4");
    private static final String ERROR_GETTING_ERROR_CODE = "Error getting internal error code";

    private BLECallback<String, BLESdkError> mOperationCallback;

    public NakedV1GetInternalErrorCodeOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // Requested reads and pushed updates use the same parser, so a caller sees the same
            // string for the same bytes on either route.
            mOperationCallback.onSuccess(parseInternalErrorCode(bytes));
        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) ) {
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ERROR_CODE));
            }
        }
    };

    public boolean handles(UUID charUUID, byte[] bytes){
        // The byte array is not consulted; only the UUID decides.
        return charUUID.equals(CHAR_MIRROR_INTERNAL_ERR_UUID);
    }

    public void handleResponse(byte[] bytes, IScannerUpdateReceiver receiver){
        receiver.onInternalErrorCodeReceived(parseInternalErrorCode(bytes));
    }

    /*
           Parses the bytes returned from the BLE characteristic
           A single byte is returned as its numeric value; longer values are read
           as a hexa "string" (e.g."0102", "0200")
     */
    private String parseInternalErrorCode(byte[] bytes){
        // The single-byte branch keeps Java's signed value, so 0x05 gives "5" and 0xFF gives "-1".
        // An empty array is not length 1, so it goes to the BLEUtils branch.
        if(bytes.length == 1)
            return String.valueOf(bytes[0]);
        else
            return BLEUtils.normalizeString(BLEUtils.getStringFromHexaByteArray(bytes));
    }

    @Override
    public void execute(BLECallback<String, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_MIRROR_INTERNAL_ERR_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
