/*
 * Abstract base for an operation whose execute takes a Boolean/BLESdkError callback; the
 * constructor requests injection from the DaggerWrapper component so mBleManager is ready for
 * subclasses.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeFromScannerStateOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeFromScannerStateOperation(){
        // Done before any subclass constructor body runs.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Boolean, BLESdkError> callback);
}
