/*
 * Reads one characteristic and reports its first byte as a ScaleChargingState chosen by ordinal,
 * logging each step. execute logs, stores the caller's callback and starts the read. On success
 * the raw value is logged before decoding. On failure the log line is written before deciding
 * whether to report, so disconnects show in the log even though the caller receives nothing.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleChargingState;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetScaleChargingState extends GetScaleChargingState {

    public static final UUID CHAR_SCALE_CHARGING_UUID = UUID.fromString("f1879099-8419-4412-916f-cd8de382306a");
    private static final String ERROR_GETTING_SCALE_CHARGING = "Error getting scale charging state";

    private BLECallback<ScaleChargingState, BLESdkError> mOperationCallback;

    public NakedV1GetScaleChargingState() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // The value is logged before the ordinal lookup, so a byte outside the enum's range
            // still appears in the log.
            LogDNA.d("NakedV1GetScaleChargingState response = " + (int)bytes[0]);
            // Byte 1 selects the second ScaleChargingState constant.
            mOperationCallback.onSuccess(ScaleChargingState.values()[(int)bytes[0]]);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d("NakedV1GetScaleChargingState error");
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_SCALE_CHARGING));
        }
    };

    @Override
    public void execute(BLECallback<ScaleChargingState, BLESdkError> operationCallback) {
        LogDNA.d("NakedV1GetScaleChargingState execute");
        // The callback is stored before the read starts, so it is ready for the reply.
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_SCALE_CHARGING_UUID, mBLECallbackWriteInitDeviceActionOp);
    }


}
