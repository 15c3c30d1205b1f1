/*
 * Abstract base for an operation reporting a Boolean or a BLESdkError through a callback;
 * mBleManager is injected in the constructor so it is set before any subclass logic runs.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeFromScanStateOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeFromScanStateOperation(){
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Boolean, BLESdkError> callback);
}
