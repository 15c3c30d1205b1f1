/*
 * Sends a scan token string to the device by writing its bytes to a dedicated characteristic, and
 * passes success or error straight back.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SetScanTokenOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1SetScanTokenOperation extends SetScanTokenOperation {

    public static final UUID CHAR_SCAN_TOKEN_UUID = UUID
            .fromString("884811AA-742D-424D-9513-A570379DC255");
    private BLECallback<Object, BLESdkError> mOperationCallback;

    @Override
    public void execute(String scanToken, BLECallback<Object, BLESdkError> bleOperationCallback) {
        mOperationCallback = bleOperationCallback;
        // getBytes() uses the platform default charset, which on Android is UTF-8, so non-ASCII
        // tokens become multi-byte sequences; a null token throws NullPointerException before any
        // write.
        mBleManager.doWriteOperation(CHAR_SCAN_TOKEN_UUID,
                scanToken.getBytes(), mBLECallbackWriteScanTokenActionOp);
    }

    /**
     * Instance field initializers run at construction, so this relay exists before execute can use
     * it, even though it is declared below.
     */
    private BLECallback mBLECallbackWriteScanTokenActionOp = new BLECallback<Object, BLESdkError>() {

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
