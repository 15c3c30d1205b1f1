/*
 * Abstract base for an operation that reports a Boolean result or a BLESdkError through a
 * callback; the constructor requests injection of mBleManager before any subclass constructor body
 * runs.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeFromInternalErrorsOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeFromInternalErrorsOperation(){
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Boolean, BLESdkError> callback);
}
