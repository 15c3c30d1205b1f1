/*
 * Abstract base for an operation whose execute takes only a callback and reports an Object result
 * or a BLESdkError, with an IBLEManager supplied by injection for subclasses to use.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class InitDeviceForScanOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * Injection runs inside this constructor, so mBleManager is already set when any subclass
     * constructor body executes.
     */
    public InitDeviceForScanOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Object, BLESdkError> callback);
}
