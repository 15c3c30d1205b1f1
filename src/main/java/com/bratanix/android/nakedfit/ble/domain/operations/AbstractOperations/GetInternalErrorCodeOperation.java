/*
 * Abstract operation whose execute yields the internal error code as a String, or a BLESdkError,
 * through a BLECallback, with its IBLEManager filled in by the Dagger component at construction.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetInternalErrorCodeOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetInternalErrorCodeOperation() {
        // Because this call sits in the only constructor, every subclass gets mBleManager injected
        // without calling inject itself.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Retrieves the internal error code.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<String, BLESdkError> callback);

}
