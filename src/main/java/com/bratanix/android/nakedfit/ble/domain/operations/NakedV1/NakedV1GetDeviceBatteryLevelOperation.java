/*
 * Reads one characteristic through the inherited mBleManager and reports its first byte as an
 * integer level. execute stores the caller's callback and starts the read. The raw-byte callback
 * then logs every byte and forwards bytes[0], or turns a failure other than a disconnect into a
 * BLESdkError.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceBatteryLevelOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetDeviceBatteryLevelOperation extends GetDeviceBatteryLevelOperation {

    public static final UUID CHAR_DEVICE_BATTERY_UUID = UUID.fromString("423ecde3-fd19-4c13-81b4-097619fb46f8");
    private static final String ERROR_GETTING_BATTERY = "Error getting device battery";

    private BLECallback<Integer, BLESdkError> mOperationCallback;

    public NakedV1GetDeviceBatteryLevelOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackWriteInitDeviceActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            // The bytes are logged as signed decimals, each followed by a space, so {100, 3} logs
            // "100 3 ".
            StringBuilder builder = new StringBuilder();
            for (byte b: bytes) {
                builder.append(b);
                builder.append(" ");
            }
            LogDNA.d("Battery scale Level Success - Bytes read: " +  builder);
            // The cast keeps Java's signed byte, so 0x64 gives 100 while 0xC8 gives -56; the
            // payload must hold at least one byte.
            mOperationCallback.onSuccess((int)bytes[0]);
        }

        @Override
        public void onError(Object error) {
            // On a disconnect the caller receives no callback at all.
            if( !(error instanceof BleDisconnectedException) )
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_BATTERY));
        }
    };

    @Override
    public void execute(BLECallback<Integer, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_DEVICE_BATTERY_UUID, mBLECallbackWriteInitDeviceActionOp);
    }


}
