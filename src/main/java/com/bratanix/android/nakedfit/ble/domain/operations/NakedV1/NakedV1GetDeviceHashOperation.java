/*
 * Reads one characteristic and hands it to the caller as a string of at most 40 characters.
 * execute stores the caller's callback, then starts the read. On success the bytes are converted
 * and normalized through BLEUtils before truncation; on failure anything other than a disconnect
 * becomes a BLESdkError with the hash error text.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceHashOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetDeviceHashOperation extends GetDeviceHashOperation {

    public static final UUID CHAR_DEVICE_HASH_UUID = UUID.fromString("d4cef245-dc8f-47f6-a558-04272c8e1948");
    private static final String ERROR_GETTING_NETWORKS = "Error getting device hash";

    private BLECallback<String, BLESdkError> mOperationCallback;

    public NakedV1GetDeviceHashOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            String hash = BLEUtils.getStringFromHexaByteArray(bytes);
            hash = BLEUtils.normalizeString(hash);
            // Math.min keeps substring in range: a 50-character result is cut to its first 40, and
            // a 12-character one is passed whole.
            mOperationCallback.onSuccess(hash.substring(0, Math.min(hash.length(), 40)));
        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_NETWORKS));
        }
    };

    @Override
    public void execute(BLECallback<String, BLESdkError> operationCallback) {
        // The callback is stored before the read starts, so it is in place whenever the reply
        // arrives.
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_DEVICE_HASH_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
