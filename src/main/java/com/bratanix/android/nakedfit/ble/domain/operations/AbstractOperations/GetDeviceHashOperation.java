/*
 * Abstract operation whose execute delivers the device hash as a String, or a BLESdkError, through
 * a BLECallback, using an IBLEManager filled in by Dagger when the object is built.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetDeviceHashOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetDeviceHashOperation() {
        // The inject overload is chosen by the static type of this, GetDeviceHashOperation, not by
        // the runtime subclass.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Retrieves the device hash.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<String, BLESdkError> callback);

}
