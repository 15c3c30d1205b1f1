/*
 * Abstract operation whose execute delivers the scan's ScanError, or a BLESdkError, through a
 * BLECallback, with the IBLEManager it needs injected when the object is constructed.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetScanErrorOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetScanErrorOperation() {
        // Because it sits in the only constructor, this call runs for every subclass instance
        // before that subclass's own initialisation.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Scan Error.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<ScanError, BLESdkError> callback);
}
