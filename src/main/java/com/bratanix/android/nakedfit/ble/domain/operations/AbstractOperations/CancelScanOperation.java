/*
 * Abstract operation that asks the shared component to inject its protected IBLEManager during
 * construction. Subclasses implement execute, which takes a callback typed with Object and
 * BLESdkError.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

abstract public class CancelScanOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public CancelScanOperation() {
        // Because injection happens in this base constructor, subclass constructors can already
        // use mBleManager.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Object, BLESdkError> callback);
}
