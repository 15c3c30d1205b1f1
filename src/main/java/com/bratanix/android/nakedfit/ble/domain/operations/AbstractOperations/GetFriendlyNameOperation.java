/*
 * Abstract operation whose execute returns the device friendly name as a String, or a BLESdkError,
 * through a BLECallback, backed by an IBLEManager injected in the constructor.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetFriendlyNameOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetFriendlyNameOperation() {
        // Runs before subclass field initializers, so a subclass initializer that reads
        // mBleManager sees the injected value.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Device Friendly Name.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<String, BLESdkError> callback);
}
