/*
 * Abstract base for an operation whose execute takes only a callback reporting an Object result or
 * a BLESdkError, holding an IBLEManager that is injected before subclass code runs.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class RequestScannerDisconnectionOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * The component from DaggerWrapper injects this instance here, so mBleManager is set before a
     * subclass constructor body can read it.
     */
    public RequestScannerDisconnectionOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Object, BLESdkError> callback);
}
