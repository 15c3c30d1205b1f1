/*
 * Abstract operation whose execute reports the mirror's MirrorError, or a BLESdkError, through a
 * BLECallback; the constructor has the shared Dagger component inject the IBLEManager that
 * subclasses use.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetMirrorErrorOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetMirrorErrorOperation() {
        // Overload resolution uses the static type of this, GetMirrorErrorOperation, whatever
        // subclass is being built.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Use this operation to get the Mirror's {@link MirrorError}.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<MirrorError, BLESdkError> callback);
}
