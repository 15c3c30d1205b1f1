/*
 * Declares the contract for Bluetooth LE work: scanning with filters and an LED color, connecting
 * by MAC address, tracking connection and bond state, and write, read and subscribe operations
 * keyed by UUID. Results come back asynchronously through BLECallback rather than through return
 * values.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.interfaces;

import com.bratanix.android.nakedfit.ble.domain.scanner.NakedScanFilter;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.List;
import java.util.UUID;

public interface IBLEManager {
    void scanDevices(List<NakedScanFilter> filters, int ledColor, BLECallback callback);
    void stopScanning();
    void connectToDevice(String macAddress, BLECallback<RxBleDevice, BLESdkError> callback);
    boolean isConnected();
    boolean isConnecting();
    int getBondState();
    void disconnectDevice();
    void subscribeToConnectionStateUpdates(IDeviceConnectionState deviceConnection, BLECallback callback);
    void unsuscribeFromConnectionStateUpdates();
    void doWriteOperation(UUID uuid, byte[] message, BLECallback callback);
    /**
     * Read results arrive through the callback as a raw byte array, with the error type left as
     * Object.
     */
    void doReadOperation(UUID uuid, BLECallback<byte[], Object> callback);
    void clearOperationsQueue();
    void subscribeOperation(UUID uuid, IBLEDevice device, BLECallback<Boolean, Object> callback);
    void unsubscripeOperation(UUID uuid);
    void unsubscribeAllOperations();


}
