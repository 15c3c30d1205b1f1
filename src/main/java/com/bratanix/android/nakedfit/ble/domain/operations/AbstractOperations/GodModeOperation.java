package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

/**
 * Groups several device commands behind one injected mBleManager; each command takes its own
 * callback and reports success as Object or failure as BLESdkError.
 */
public abstract class GodModeOperation extends AbstractScannerOperation {

    /**
     * Protected so subclasses implementing the five commands, and the same-package injector, can
     * reach it.
     */
    @Inject protected IBLEManager mBleManager;

    /**
     * Constructor
     */
    public GodModeOperation() {
        // Injection in the constructor means mBleManager is set before any of the commands can be
        // called on a subclass instance.
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * Enables the NowOTA flag.
     *
     * @param callback Callback
     */
    public abstract void enableNowOTA(BLECallback<Object, BLESdkError> callback);

    /**
     * Reboots the Scan.
     *
     * @param callback Callback
     */
    public abstract void rebootScan(BLECallback<Object, BLESdkError> callback);

    /**
     * Sets the <strong>Factory Reset</strong>.
     *
     * @param callback Callback
     * */
    public abstract void setFactoryReset(BLECallback<Object, BLESdkError> callback);

    /**
     * Sets the <strong>OOBE</strong> as completed.
     *
     * @param callback Callback
     */
    public abstract void setOOBECompleted(BLECallback<Object, BLESdkError> callback);

    /**
     * Pauses the <strong>OOBE</strong> OTA.
     *
     * @param callback Callback
     */
    public abstract void pauseOOBEOTA(BLECallback<Object, BLESdkError> callback);
}
