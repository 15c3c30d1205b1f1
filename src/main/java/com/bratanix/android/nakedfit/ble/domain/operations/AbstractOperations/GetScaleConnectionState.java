/*
 * Abstract operation whose execute reports the scale connection state as a ScaleConnectionState,
 * or a BLESdkError, through a BLECallback; subclasses rely on the IBLEManager injected in the
 * constructor.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetScaleConnectionState extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetScaleConnectionState() {
        // Injection finishes before any subclass constructor body runs, so mBleManager can be used
        // from that point on.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Scale connection state.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback<ScaleConnectionState, BLESdkError> callback);
}
