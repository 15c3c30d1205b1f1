/*
 * Subscribes to notifications on the Wi-Fi connection status characteristic and relays each
 * Boolean the manager delivers. execute saves the caller's callback and then hands the shared
 * inner callback to the inherited manager, so a second execute redirects all later results to the
 * new caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToWifiStatusOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1SubscribeToWifiStatusOperation extends SubscribeToWifiStatusOperation {

    /**
     * Holds the same UUID value as the status constant in NakedV1WifiStatusOperation and
     * NakedV1UnsubscribeFromWifiStatusOperation.
     */
    public static UUID CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID = UUID.fromString("bdc94304-dee7-450d-9de8-aee56b4aeae7");
    private static final String ERROR_GETTING_STATE = "Error getting wifi status";

    private BLECallback<Boolean, BLESdkError> mOperationCallback;

    /**
     * Depends on mOperationCallback already being set, which holds because execute assigns it
     * before subscribing.
     */
    private BLECallback mBLECallbackWriteInitDeviceActionOp = new BLECallback<Boolean, Object>() {

        @Override
        public void onSuccess(Boolean status) {
            mOperationCallback.onSuccess(status);
        }

        @Override
        public void onError(Object error) {
            // A BleDisconnectedException ends silently. Other failures are reported as a
            // BLESdkError with the fixed message, and the original error is not kept.
            if(!(error instanceof BleDisconnectedException)){
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
        }
    };

    @Override
    public void execute(IBLEDevice device, BLECallback<Boolean, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.subscribeOperation(CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID, device, mBLECallbackWriteInitDeviceActionOp);
    }
}
