/*
 * Receives the connecting, connected and disconnected transitions of a connection.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.interfaces;

public abstract class IDeviceConnectionState {
    public abstract void onConnecting();
    public abstract void onConnected();
    public abstract void onDisconnected();
}
