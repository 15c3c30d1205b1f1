/*
 * Renames the connected device by writing the given name, encoded as UTF-8, to one characteristic,
 * and relays the write's outcome to the caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RenameDeviceOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class NakedV1RenameDeviceOperation extends RenameDeviceOperation {

    public static final UUID CHAR_RENAME_SCANNER_UUID = UUID
            .fromString("BDFB8BDF-30F7-46F7-A48B-28342434174D");
    private BLECallback<Object, BLESdkError> mOperationCallback;

    @Override
    public void execute(String deviceName, BLECallback<Object, BLESdkError> bleOperationCallback) {
        // Stored before the write starts, because the relay callback reads this field when the
        // result arrives; a second execute on the same instance replaces it.
        mOperationCallback = bleOperationCallback;
        try {
            mBleManager.doWriteOperation(CHAR_RENAME_SCANNER_UUID,
                    deviceName.getBytes("utf-8"), mBLECallbackWriteScanTokenActionOp);
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support on every platform, so this branch is not expected to
            // run; if it did, the caller's callback would never be called.
            e.printStackTrace();
        }
    }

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
