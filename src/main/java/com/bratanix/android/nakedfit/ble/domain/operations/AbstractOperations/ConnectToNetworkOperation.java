/*
 * Abstract operation whose constructor has the shared component inject its protected IBLEManager.
 * Subclasses implement execute, which takes a WifiNetwork, a password string and an untyped
 * BLECallback.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

abstract public class ConnectToNetworkOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public ConnectToNetworkOperation() {
        // Injection happens before subclass constructor bodies run, so they already see
        // mBleManager.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(WifiNetwork wifiNetwork, String password, BLECallback callback);
}
