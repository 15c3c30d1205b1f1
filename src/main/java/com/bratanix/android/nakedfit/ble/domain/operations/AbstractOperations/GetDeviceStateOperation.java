/*
 * Abstract operation whose execute reports the scan state as a ScanState, or a BLESdkError,
 * through a BLECallback; the IBLEManager used by subclasses is injected when the object is
 * constructed.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetDeviceStateOperation extends AbstractScannerOperation {

    /**
     * Protected, so subclasses can use it in execute and the same-package members injector can
     * assign it.
     */
    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetDeviceStateOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Scan State.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<ScanState, BLESdkError> callback);
}
