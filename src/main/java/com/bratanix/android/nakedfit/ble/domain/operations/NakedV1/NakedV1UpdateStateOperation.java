/*
 * Maps a numeric state to a one-byte command and writes it to the state characteristic through the
 * inherited manager. The write result, or its error, is passed to the caller unchanged through the
 * inner callback, which reads the callback field that execute sets just before the write.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UpdateStateOperation;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UpdateStateOperation extends UpdateStateOperation {

    public static final UUID CHAR_STATE_UUID = UUID.fromString("b93fcec0-890a-4167-b1b6-19a03c962944");

    public static final byte[] COMMAND_INVALID = new byte[]{0x30};
    public static final byte[] COMMAND_KEEP_ALIVE = new byte[]{0x31};
    public static final byte[] COMMAND_TIMING_OUT = new byte[]{0x32};
    public static final byte[] COMMAND_TIMED_OUT = new byte[]{0x33};
    public static final byte[] COMMAND_DONE = new byte[]{0x34};

    private BLECallback<Object, BLESdkError> mOperationCallback;

    /**
     * Unlike the subscribe operations, this callback forwards errors as they are and does not
     * filter disconnects.
     */
    private BLECallback mBLECallbackWriteStateActionOp = new BLECallback<Object, BLESdkError>() {

        @Override
        public void onSuccess(Object command) {
            mOperationCallback.onSuccess(command);
        }

        @Override
        public void onError(BLESdkError error) {
            mOperationCallback.onError(error);
        }
    };

    @Override
    public void execute(int state, BLECallback<Object, BLESdkError> operationCallback) {
        // Holds the default for any state outside 0–4. For example, state 7 or -1 matches no case,
        // so {0x30} is written.
        byte[] command = COMMAND_INVALID;
        // State codes: 0 invalid, 1 keep alive, 2 timing out, 3 timed out, 4 done
        switch (state){
            // Example: state 2 selects COMMAND_TIMING_OUT, so the single byte 0x32 is written.
            case 1:
                command = COMMAND_KEEP_ALIVE;
                break;
            case 2:
                command = COMMAND_TIMING_OUT;
                break;
            case 3:
                command = COMMAND_TIMED_OUT;
                break;
            case 4:
                command = COMMAND_DONE;
                break;
            case 0:
                command = COMMAND_INVALID;
                break;
        }
        // Must be assigned before the write starts, because the inner callback reads this field
        // when the result arrives.
        mOperationCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_STATE_UUID, command, mBLECallbackWriteStateActionOp);
    }
}
