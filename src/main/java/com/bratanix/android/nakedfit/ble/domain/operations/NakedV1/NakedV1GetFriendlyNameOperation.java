/*
 * Reads one characteristic and returns it to the caller as a name string. The raw bytes are
 * converted and normalized through BLEUtils and logged in hex form. The name is then checked
 * against a character pattern only to choose a log message, and always passed to the stored
 * callback. Failures other than a disconnect are logged and reported as a BLESdkError, while a
 * disconnect is only logged.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetFriendlyNameOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetFriendlyNameOperation extends GetFriendlyNameOperation {

    public static final UUID CHAR_MIRROR_FRIENDLY_NAME_UUID = UUID.fromString("1ce2c4f1-e5b5-4085-a193-8841dca0049d");
    private static final String ERROR_GETTING_STATE = "Error getting device state";
    /**
     * Allows ASCII letters, digits, space, underscore, dot and hyphen, repeated any number of
     * times, so an empty name also matches.
     */
    private static final String PATTERN_ONLY_LETTERS_NUMBERS = "[a-zA-Z 0-9_.-]*";

    private BLECallback<String, BLESdkError> mOperationCallback;

    public NakedV1GetFriendlyNameOperation() {
    }

    private BLECallback<byte[], Object> mBLECallbackGetFriendlyNameActionOp = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte[] bytes) {
            String friendlyName = BLEUtils.getStringFromHexaByteArray(bytes);
            friendlyName = BLEUtils.normalizeString(friendlyName);

            LogDNA.d("NakedV1GetFriendlyNameOperation Success - Bytes read: " + BLEUtils.getHexaFromString(bytes));
            // String.matches needs the whole name to fit, so "Mirror_1" is logged as correct,
            // while "Café" is logged as weird because é is outside the set.
            if(friendlyName.matches(PATTERN_ONLY_LETTERS_NUMBERS)) {
                LogDNA.d("NakedV1GetFriendlyNameOperation Success - Friendly name correct: " + friendlyName);
            } else {
                LogDNA.d("NakedV1GetFriendlyNameOperation Success - Friendly name weird: " + friendlyName);
            }

            // The pattern check filters nothing, so a name that failed it is delivered unchanged.
            mOperationCallback.onSuccess(friendlyName);

        }

        @Override
        public void onError(Object error) {
            if( !(error instanceof BleDisconnectedException) ) {
                LogDNA.d("NakedV1GetFriendlyNameOperation Error - :" + error.toString());
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_STATE));
            }
            else
                LogDNA.e("NakedV1GetFriendlyNameOperation Error - : ", (BleDisconnectedException) error);
        }
    };

    @Override
    public void execute(BLECallback<String, BLESdkError> operationCallback) {
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_MIRROR_FRIENDLY_NAME_UUID, mBLECallbackGetFriendlyNameActionOp);
    }
}
