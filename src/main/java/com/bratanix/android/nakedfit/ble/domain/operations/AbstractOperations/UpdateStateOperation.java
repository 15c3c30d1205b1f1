/*
 * Abstract base for an operation taking an int state and a callback with an Object result or a
 * BLESdkError; its constructor requests injection so mBleManager is available in execute.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UpdateStateOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UpdateStateOperation(){
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(int state, BLECallback<Object, BLESdkError> callback);
}
