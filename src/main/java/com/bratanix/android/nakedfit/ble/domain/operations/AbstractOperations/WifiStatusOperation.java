/*
 * Abstract base for an operation that returns a WifiNetwork or a BLESdkError through a callback;
 * the constructor requests injection so subclasses find mBleManager already assigned.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class WifiStatusOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public WifiStatusOperation(){
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Results arrive through the callback rather than as a return value.
     */
    public abstract void execute(BLECallback<WifiNetwork, BLESdkError> callback);
}
