/*
 * Abstract operation whose constructor has the shared component fill its protected IBLEManager.
 * Subclasses implement execute, which reports through a callback typed with Integer and
 * BLESdkError.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class CheckOOBEStatesOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public CheckOOBEStatesOperation() {
        // Injection runs here, before subclass constructor bodies, so they can rely on
        // mBleManager.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Integer, BLESdkError> callback);

}
