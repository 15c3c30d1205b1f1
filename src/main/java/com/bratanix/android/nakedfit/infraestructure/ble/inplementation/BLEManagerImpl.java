/*
 * Implements the BLEManager contract for discovering devices and connecting to one by its id.
 */
package com.bratanix.android.nakedfit.infraestructure.ble.inplementation;

import com.bratanix.android.nakedfit.infraestructure.ble.interfaces.BLEManager;

public class BLEManagerImpl implements BLEManager {
    @Override
    public void discoverDevices() {

    }

    @Override
    public void connectToDevice(String deviceId) {

    }

}
