/*
 * Writes one-byte maintenance commands to a scanner over BLE, one per public method, each named by
 * its constant. Every public method logs its start, stores the caller's callback in a field of its
 * own and writes its command to the same scanner action characteristic. A matching private
 * callback then passes the write's success or error straight through to that stored callback.
 * Because each command has its own callback field, different commands can be pending together.
 * Calling the same method again before its write completes replaces the stored callback, so both
 * results reach the second caller.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GodModeOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1GodModeOperation extends GodModeOperation {

    /**
     * Same UUID value as the characteristic that the WiFi-list and init-for-scan operations write
     * to; only the one-byte payload tells the commands apart.
     */
    private static final UUID CHAR_SCANNER_ACTION_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    /**
     * Each command is a single ASCII character byte, as in the other operations on this
     * characteristic.
     */
    private static final byte[] COMMAND_REBOOT_SCAN = new byte[]{'3'};
    private static final byte[] COMMAND_FACTORY_RESET_SCAN = new byte[]{'8'};
    private static final byte[] COMMAND_OOBE_COMPLETED_SCAN = new byte[]{'9'};
    private static final byte[] COMMAND_PAUSE_OOBE_OTA = new byte[]{'o'};
    private static final byte[] COMMAND_ENABLE_OTA_NOW = new byte[]{'n'};

    private BLECallback<Object, BLESdkError> mOperationFactoryResetCallback;
    private BLECallback<Object, BLESdkError> mOperationRebootScanCallback;
    private BLECallback<Object, BLESdkError> mOperationSetOOBECompletedCallback;
    private BLECallback<Object, BLESdkError> mOperationPauseOOBEOTACallback;
    private BLECallback<Object, BLESdkError> mOperationEnableOTACallback;

    @Override
    public void setFactoryReset(BLECallback<Object, BLESdkError> operationCallback){
        LogDNA.d("God Mode - Set Factory Reset starts");
        // Set before the write so the write callback has a target when the result arrives.
        mOperationFactoryResetCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_SCANNER_ACTION_UUID, COMMAND_FACTORY_RESET_SCAN, mBLECallbackWriteFactoryResetOp);
    }

    @Override
    public void rebootScan(BLECallback<Object, BLESdkError> operationCallback){
        LogDNA.d("God Mode - Reboot Scan starts");
        mOperationRebootScanCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_SCANNER_ACTION_UUID, COMMAND_REBOOT_SCAN, mBLECallbackRebootScanOp);
    }

    @Override
    public void setOOBECompleted(BLECallback<Object, BLESdkError> operationCallback) {
        LogDNA.d("God Mode - Set OOBE Completed starts");
        mOperationSetOOBECompletedCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_SCANNER_ACTION_UUID, COMMAND_OOBE_COMPLETED_SCAN, mBLECallbackOOBECompletedOp);
    }

    @Override
    public void pauseOOBEOTA(BLECallback<Object, BLESdkError> operationCallback){
        LogDNA.d("God Mode - Pause OOBE OTA starts");
        mOperationPauseOOBEOTACallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_SCANNER_ACTION_UUID, COMMAND_PAUSE_OOBE_OTA, mOperationPauseOOBEOTAOp);
    }

    @Override
    public void enableNowOTA(BLECallback<Object, BLESdkError> operationCallback) {
        LogDNA.d("God Mode - Set Enable Now OTA starts");
        mOperationEnableOTACallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_SCANNER_ACTION_UUID, COMMAND_ENABLE_OTA_NOW, mBLECallbackEnableOTAOp);
    }

    /**
     * Passes the write's response or BLESdkError through unchanged, with no retry and no mapping
     * to another error.
     */
    private BLECallback mBLECallbackWriteFactoryResetOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) {
            mOperationFactoryResetCallback.onSuccess(response);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationFactoryResetCallback.onError(error);
        }
    };

    /**
     * The callbacks from here on follow the same pattern, each tied to one stored caller callback.
     * Pairing a write with the wrong one would send its result to another command's caller.
     */
    private BLECallback mBLECallbackRebootScanOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) {
            mOperationRebootScanCallback.onSuccess(response);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationRebootScanCallback.onError(error);
        }
    };

    private BLECallback mBLECallbackOOBECompletedOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) { mOperationSetOOBECompletedCallback.onSuccess(response); }

        @Override
        public void onError(BLESdkError error) {
            mOperationSetOOBECompletedCallback.onError(error);
        }
    };

    /**
     * This is the write callback for pauseOOBEOTA, even though its name lacks the mBLECallback
     * prefix.
     */
    private BLECallback mOperationPauseOOBEOTAOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) {
            mOperationPauseOOBEOTACallback.onSuccess(response);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationPauseOOBEOTACallback.onError(error);
        }
    };

    private BLECallback mBLECallbackEnableOTAOp = new BLECallback<Object, BLESdkError>() {
        @Override
        public void onSuccess(Object response) {
            mOperationEnableOTACallback.onSuccess(response);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationEnableOTACallback.onError(error);
        }
    };
}
