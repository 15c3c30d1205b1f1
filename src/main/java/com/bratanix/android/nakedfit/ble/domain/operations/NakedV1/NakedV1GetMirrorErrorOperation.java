/*
 * Reads one characteristic and reports its first byte as a MirrorError picked by ordinal. execute
 * stores the caller's callback and starts the read. A failure other than a disconnect becomes a
 * BLESdkError with the mirror-error text, and a disconnect does not reach the caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetMirrorErrorOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetMirrorErrorOperation extends GetMirrorErrorOperation {

    public static final UUID CHAR_MIRROR_ERROR_UUID = UUID.fromString("25e29f6f-1f10-43c4-91fe-07b4364c1fb3");
    private static final String ERROR_GETTING_MIRROR_ERROR = "Error getting mirror error";

    private BLECallback<MirrorError, BLESdkError> mOperationCallback;

    public NakedV1GetMirrorErrorOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // A value of 0 picks the first MirrorError constant; the byte must be non-negative and
            // smaller than the number of constants.
            mOperationCallback.onSuccess(MirrorError.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_MIRROR_ERROR));
        }
    };

    @Override
    public void execute(BLECallback<MirrorError, BLESdkError> operationCallback) {
        // Each execute replaces the stored callback, so only the latest caller is answered.
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_MIRROR_ERROR_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
