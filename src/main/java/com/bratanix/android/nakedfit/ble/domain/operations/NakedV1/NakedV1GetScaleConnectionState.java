/*
 * Decodes the first byte of one characteristic as a ScaleConnectionState by ordinal, along two
 * routes. execute keeps the caller's callback in mOperationCallback and starts a read whose result
 * goes back to it; a failure other than a disconnect goes back as a BLESdkError. handles and
 * handleResponse let bytes already received for this UUID go to
 * IScannerUpdateReceiver.onScaleConnectionStateReceived without touching that field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetScaleConnectionState extends GetScaleConnectionState {

    public static final UUID CHAR_SCALE_CONNECTION_UUID = UUID.fromString("13417e1f-dddb-4301-8d12-b31fc03542a3");
    private static final String ERROR_GETTING_SCALE_CONNECTION = "Error getting scale connection state";

    private BLECallback<ScaleConnectionState, BLESdkError> mOperationCallback;

    public NakedV1GetScaleConnectionState() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // The payload must contain at least one byte whose value is a valid ordinal; 0 selects
            // the first constant.
            mOperationCallback.onSuccess(ScaleConnectionState.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_SCALE_CONNECTION));
        }
    };

    public boolean handles(UUID charUUID, byte[] bytes){
        // Only the UUID is compared; the bytes parameter is unused here.
        return charUUID.equals(CHAR_SCALE_CONNECTION_UUID);
    }

    public void handleResponse(byte[] bytes, IScannerUpdateReceiver receiver){
        receiver.onScaleConnectionStateReceived(ScaleConnectionState.values()[(int)bytes[0]]);
    }

    @Override
    public void execute(BLECallback<ScaleConnectionState, BLESdkError> operationCallback) {
        // A second execute before the first reply sends that reply to the newer callback.
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_SCALE_CONNECTION_UUID, mBLECallbackWriteInitDeviceActionOp);
    }
}
