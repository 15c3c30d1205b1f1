/*
 * Subscribes to the scan-error characteristic on the given device. Success results are forwarded
 * as they arrive, and failures are turned into a fixed error message, except disconnections, which
 * are not reported.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToScanErrorsOperation extends SubscribeToScanErrorsOperation {

    private static final String ERROR_GETTING_ERROR = "Error subscribing to scan errors";

    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    /**
     * Only this UUID and the message text differ from the other subscription classes shown; the
     * callback handling is otherwise identical.
     */
    public static final UUID CHAR_SCAN_ERROR_UUID = UUID.fromString("508571fe-529b-436e-b31e-f0a575978a47");

    @Override
    public void execute(IBLEDevice peripheral, BLECallback<Boolean, BLESdkError> bleOperationCallback) {
        mOperationCallback = bleOperationCallback;

        mBleManager.subscribeOperation(CHAR_SCAN_ERROR_UUID,
                peripheral, mBLECallbackWriteInitDeviceActionOp);
    }

    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean result) {
            mOperationCallback.onSuccess(result);
        }

        @Override
        public void onError(Object error) {
            // Because disconnections are dropped here, a caller that needs to know the link went
            // down cannot rely on this callback for it.
            if (!(error instanceof BleDisconnectedException)) {
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ERROR));
            }
        }
    };
}
