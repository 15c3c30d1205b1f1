/*
 * Abstract base for an operation that takes a callback for a Boolean outcome or a BLESdkError; the
 * constructor asks the component from DaggerWrapper to fill mBleManager for subclasses to use.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeFromScanErrorsOperation extends AbstractScannerOperation {
    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeFromScanErrorsOperation(){
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<Boolean, BLESdkError> callback);
}
