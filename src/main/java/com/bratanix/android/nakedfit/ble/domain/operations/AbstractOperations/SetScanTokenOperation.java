/*
 * Abstract base for an operation whose execute takes a scan token string and a callback reporting
 * an Object result or a BLESdkError, with an IBLEManager injected for subclasses.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class SetScanTokenOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * Injection happens inside this constructor, so mBleManager is usable from any subclass
     * constructor body onward.
     */
    public SetScanTokenOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(String scanToken, BLECallback<Object, BLESdkError> callback);
}
