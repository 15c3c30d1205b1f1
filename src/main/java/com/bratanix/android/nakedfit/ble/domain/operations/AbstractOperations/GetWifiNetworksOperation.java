/*
 * Abstract operation whose execute reports discovered Wi-Fi networks through a raw BLECallback, so
 * its result and error types are not fixed by the signature; the IBLEManager it uses is injected
 * during construction.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetWifiNetworksOperation extends AbstractScannerOperation {

    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GetWifiNetworksOperation() {
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Gets the Mirror Discovered Networks.
     *
     * @param callback Callback
     */
    public abstract void execute(BLECallback callback);
}
