/*
 * Requests Wi-Fi configuration on the device by writing command byte 0x31 to the command
 * characteristic, then relays the write result.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.StartWifiConfigurationOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1StartWifiConfigurationOperation extends StartWifiConfigurationOperation {

    private BLECallback<Object, BLESdkError> mOperationCallback;

    /**
     * Despite its name, this constant holds the command characteristic also used for the scanner
     * disconnection request; only the byte written differs.
     */
    public static final UUID CHAR_ALIGN_SCALE_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    public static final byte[] COMMAND_WIFI_CONFIG = new byte[]{0x31}; // 49

    @Override
    public void execute(BLECallback<Object, BLESdkError> bleOperationCallback) {
        // Assigned before the write, since the relay reads it when the result arrives; overlapping
        // calls on one instance send both results to the last callback.
        mOperationCallback = bleOperationCallback;
        mBleManager.doWriteOperation(CHAR_ALIGN_SCALE_UUID,
                COMMAND_WIFI_CONFIG, mBLECallbackWriteWifiConfigActionOp);
    }

    private BLECallback mBLECallbackWriteWifiConfigActionOp = new BLECallback<Object, BLESdkError>() {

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
