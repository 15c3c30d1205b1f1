/*
 * Abstract base for an operation whose execute takes only a callback reporting an Object result or
 * a BLESdkError, with an IBLEManager injected for subclasses to act on.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class StartWifiConfigurationOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    /**
     * Injection completes within this constructor, so subclasses may read mBleManager from their
     * own constructor bodies onward.
     */
    public StartWifiConfigurationOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Object, BLESdkError> callback);
}
