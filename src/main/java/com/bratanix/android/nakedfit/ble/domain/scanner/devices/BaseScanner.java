/*
 * Base class for scanned fitness devices. It wraps the Bluetooth device handle and the Wi-Fi
 * network attached to it. It is Serializable, with custom hooks that write and read the device
 * handle after the default fields.
 */
package com.bratanix.android.nakedfit.ble.domain.scanner.devices;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.scanner.NakedScanFilter;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.RxBleDevice;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseScanner implements IBLEDevice, Serializable {

    protected RxBleDevice mRxBleDevice;
    private WifiNetwork mWifiNetwork;

    @Override
    public RxBleDevice getBLEDevice(){
        return mRxBleDevice;
    }

    /**
     * Being static, this can only be hidden by subclasses, not overridden; called on BaseScanner
     * itself it yields null, meaning no filter.
     */
    public static NakedScanFilter getScanFilter() {
        return null;
    }

    public WifiNetwork getWifiNetwork() {
        return mWifiNetwork;
    }

    public void setWifiNetwork(WifiNetwork wifiNetwork) {
        this.mWifiNetwork = wifiNetwork;
    }

    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            out.writeObject(mRxBleDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must read in the same order that writeObject wrote: the default fields first, then the
     * device handle.
     */
    private void readObject(ObjectInputStream in) {
        try {
            in.defaultReadObject();
            mRxBleDevice = (RxBleDevice) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
