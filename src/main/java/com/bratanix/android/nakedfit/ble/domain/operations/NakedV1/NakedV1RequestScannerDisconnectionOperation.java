/*
 * Asks the device to drop the scanner connection by writing a single command byte to a command
 * characteristic, and forwards the write result unchanged to the caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RequestScannerDisconnectionOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1RequestScannerDisconnectionOperation extends RequestScannerDisconnectionOperation {

    private BLECallback<Object, BLESdkError> mOperationCallback;

    /**
     * The same characteristic also receives the Wi-Fi configuration command 0x31; the one-byte
     * value written decides which action is requested.
     */
    public static final UUID CHAR_REQUEST_SCANNER_DISCONNECTION_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    public static final byte[] COMMAND_REQUEST_SCANNER_DISCONNECTION = new byte[]{0x37}; // 55

    @Override
    public void execute(BLECallback<Object, BLESdkError> stringBLESdkErrorBLECallback) {
        // Set before the write so the relay below has a target even if the result comes back at
        // once.
        mOperationCallback = stringBLESdkErrorBLECallback;
        mBleManager.doWriteOperation(CHAR_REQUEST_SCANNER_DISCONNECTION_UUID,
                COMMAND_REQUEST_SCANNER_DISCONNECTION, mBLECallbackWriteInitDeviceActionOp);
    }

    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Object, BLESdkError>() {

        @Override
        public void onSuccess(Object result) {
            mOperationCallback.onSuccess(result);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationCallback.onError(error);
        }
    };
}
