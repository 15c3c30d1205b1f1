/*
 * Abstract operation that gets its protected IBLEManager injected by the shared component during
 * construction. Subclasses implement execute, whose callback is typed with Integer and
 * BLESdkError.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

abstract public class CheckOTAUpdatesOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public CheckOTAUpdatesOperation() {
        // Called in the base constructor, so the manager is in place before any subclass
        // constructor body runs.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Integer, BLESdkError> callback);


}
