/*
 * Abstract base for an operation whose execute reports through a BLECallback with a Boolean result
 * or a BLESdkError; construction triggers injection so mBleManager is set for subclasses.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeFromScaleConnectionStateOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeFromScaleConnectionStateOperation(){
        // Injection must happen here, before execute, because the field has no other initializer.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Boolean, BLESdkError> callback);
}
