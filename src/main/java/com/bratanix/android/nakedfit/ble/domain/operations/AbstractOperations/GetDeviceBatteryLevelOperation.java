/*
 * Abstract operation whose constructor asks the shared component to inject its protected
 * IBLEManager. Subclasses implement execute, which reports through a callback typed with Integer
 * and BLESdkError.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

abstract public class GetDeviceBatteryLevelOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public GetDeviceBatteryLevelOperation() {
        // Runs in the base constructor, so mBleManager is set before any subclass constructor body
        // executes.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Integer, BLESdkError> callback);
}
