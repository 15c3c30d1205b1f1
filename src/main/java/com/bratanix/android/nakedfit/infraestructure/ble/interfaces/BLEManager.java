/*
 * Declares the contract for discovering devices and connecting to one by id.
 */
package com.bratanix.android.nakedfit.infraestructure.ble.interfaces;

public interface BLEManager {
    void discoverDevices();
    void connectToDevice(String id);
}
