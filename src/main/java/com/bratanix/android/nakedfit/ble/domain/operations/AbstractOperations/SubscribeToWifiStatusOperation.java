/*
 * Abstract base for an operation whose execute takes an IBLEDevice and a callback reporting a
 * Boolean result or a BLESdkError, with an IBLEManager injected for subclasses.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;

import javax.inject.Inject;

public abstract class SubscribeToWifiStatusOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * Injection runs during construction, so mBleManager is assigned before any subclass
     * constructor body starts.
     */
    public SubscribeToWifiStatusOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(IBLEDevice bleDevice, BLECallback<Boolean, BLESdkError> callback);
}
