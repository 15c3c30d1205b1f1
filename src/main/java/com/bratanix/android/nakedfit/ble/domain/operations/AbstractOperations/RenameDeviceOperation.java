/*
 * Abstract base for an operation whose execute takes a device name and a callback reporting an
 * Object result or a BLESdkError, with an injected IBLEManager available to subclasses.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class RenameDeviceOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * Performs injection during construction, so subclasses can use mBleManager from their own
     * constructor bodies onward.
     */
    public RenameDeviceOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(String deviceName, BLECallback<Object, BLESdkError> callback);
}
