/*
 * Abstract operation whose execute returns the device external state as a DeviceState, or a
 * BLESdkError, through a BLECallback; the IBLEManager it needs is injected at construction.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetDeviceExternalStateOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetDeviceExternalStateOperation() {
        // Injection happens before subclass constructors and field initializers run, so
        // mBleManager is already set when a subclass constructor body starts.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Device External State.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<DeviceState, BLESdkError> callback);
}
