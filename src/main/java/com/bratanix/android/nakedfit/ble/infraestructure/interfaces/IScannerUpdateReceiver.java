/*
 * Abstract receiver for scanner updates: scan errors, device and scan state, Wi-Fi progress as an
 * int, raw internal error codes as strings and scale connection state, plus a hook to reset the
 * receiver.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.interfaces;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;

import java.io.Serializable;

/**
 * Because the class is Serializable, a subclass must keep its own fields serializable for
 * instances to be written out.
 */
public abstract class IScannerUpdateReceiver implements Serializable {
    public abstract void onScanErrorReceived(ScanError scanError);
    public abstract void onScannerStateReceived(DeviceState deviceState);
    public abstract void onScanStateReceived(ScanState scanState);
    public abstract void onWifiStatusReceived(int progress);
    public abstract void onInternalErrorCodeReceived(String error);
    public abstract void resetScannerReceiver();
    public abstract void onScaleConnectionStateReceived(ScaleConnectionState scaleConnectionState);

}
