/*
 * Maps the first byte of one characteristic to a DeviceState by ordinal, along two routes. execute
 * saves the caller's callback in mOperationCallback and starts a read whose result, or whose
 * failure other than a disconnect, goes back to that callback. handles and handleResponse let a
 * caller that already holds bytes for this UUID push the decoded state to an
 * IScannerUpdateReceiver without touching mOperationCallback.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceExternalStateOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetDeviceExternalStateOperation extends GetDeviceExternalStateOperation {

    public static final UUID CHAR_DEVICE_STATE_UUID = UUID.fromString("82b0745a-85f0-400d-a9a5-15ffcf24bf93");
    private static final String ERROR_GETTING_STATE = "Error getting device state";

    private BLECallback<DeviceState, BLESdkError> mOperationCallback;

    private BLECallback<byte[], Object> mBLECallbackReadDeviceStateActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // bytes[0] is used as the DeviceState ordinal, so 0 picks the first constant; the
            // value must be non-negative and below the number of constants.
            mOperationCallback.onSuccess(DeviceState.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            // Other failures are logged at debug level and reported; a disconnect is only logged
            // as an error and the caller hears nothing.
            if( !(error instanceof BleDisconnectedException) ) {
                LogDNA.d("GetDeviceExternalStateOperation Error - :" + error.toString());
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
            else
                LogDNA.e("GetDeviceExternalStateOperation Error - : ", (BleDisconnectedException)error);
        }
    };

    public boolean handles(UUID charUUID, byte[] bytes){
        return charUUID.equals(CHAR_DEVICE_STATE_UUID);
    }

    public void handleResponse(byte[] bytes, IScannerUpdateReceiver receiver){
        receiver.onScannerStateReceived(DeviceState.values()[(int)bytes[0]]);
    }

    @Override
    public void execute(BLECallback<DeviceState, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_DEVICE_STATE_UUID, mBLECallbackReadDeviceStateActionOp);
    }
}
