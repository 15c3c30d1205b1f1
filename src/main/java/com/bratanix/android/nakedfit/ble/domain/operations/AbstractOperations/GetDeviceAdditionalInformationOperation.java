/*
 * Abstract operation that has the shared component inject its protected IBLEManager when
 * constructed. Subclasses implement execute, which delivers a DeviceAdditionalInformation or a
 * BLESdkError type through its callback.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

abstract public class GetDeviceAdditionalInformationOperation extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public GetDeviceAdditionalInformationOperation() {
        // Because this runs in the base constructor, subclass constructor code can already use
        // mBleManager.
        DaggerWrapper.getComponent().inject(this);
    }

    public abstract void execute(BLECallback<DeviceAdditionalInformation, BLESdkError> callback);
}
