/*
 * Mirrors the device commands one level up, swapping BLECallback for NakedBleSDKCallback and
 * adding the steps taken before a device is reached: scanning for scanners, connecting by MAC
 * address, and reading connection and bond state. Several names differ from their IBLEDevice
 * counterparts (initDevice for init, sendScanTokenToDevice for setScanToken, getScannerBattery for
 * getBatteryLevel, getScannerState for getDeviceState), so a search by one name across both
 * interfaces misses the other. Unlike on the device, every wifi command here is typed: networks
 * arrive as a List of WifiNetwork and joins report a Boolean.
 */
package com.bratanix.android.nakedfit.ble.internal.interfaces;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.List;

/**
 * What NakedBleSDK asks of the scanner manager: finding and connecting scanners, and every command
 * for the connected one, each answering through a NakedBleSDKCallback.
 */
public interface INakedScannerManager {

    /**
     * Takes a raw callback, so the type each found scanner is reported as is not fixed here.
     * stopScanning is the matching call that ends the scan.
     */
    void scanDevices(NakedBleSDKCallback callback);

    /**
     * isConnected and isConnecting answer at once, with no callback, so each tells the state only
     * at the moment of the call.
     */
    boolean isConnected();

    boolean isConnecting();

    /**
     * Names the scanner by its MAC address. The String the callback receives is not typed any
     * further.
     */
    void connect(String macAddress, NakedBleSDKCallback<String, BLESdkError> callback);

    /**
     * disconnectDevice takes no callback, while requestScannerDisconnection reports through one,
     * and the two exist side by side.
     */
    void disconnectDevice();

    void requestScannerDisconnection(NakedBleSDKCallback<Object, BLESdkError> callback);

    /**
     * This is the one method here that takes a BLECallback rather than a NakedBleSDKCallback, and
     * a raw one at that. Its unsubscribe takes neither a receiver nor a callback.
     */
    void subscribeToConnectionStateChanges(IDeviceConnectionState receiver, BLECallback callback);

    void unsubscribeFromConnectionStateChanges();

    /**
     * Returns the bond state synchronously, as a bare int.
     */
    int getBondState();

    /**
     * Typed as a list here, where the device's getWifiNetworks takes a raw callback.
     */
    void getWifiNetworks(NakedBleSDKCallback<List<WifiNetwork>, BLESdkError> callback);

    void startWifiConfiguration(NakedBleSDKCallback<Object, BLESdkError> callback);

    void connectToNetwork(WifiNetwork wifiNetwork, String wifiPassword, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void connectToOtherWiFiNetwork(String ssid, String password, String security, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void getWifiStatus(NakedBleSDKCallback<WifiNetwork, BLESdkError> callback);

    void subscribeToWifiStatus(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void unsubscribeFromWifiStatus(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void stopScanning();

    void initDevice(NakedBleSDKCallback<Object, BLESdkError> callback);

    void cancelScan(NakedBleSDKCallback<Object, BLESdkError> callback);

    void alignScale(NakedBleSDKCallback<Object, BLESdkError> callback);

    void getDeviceHash(NakedBleSDKCallback<String, BLESdkError> callback);

    /**
     * Called sendScanTokenToDevice here and setScanToken on the device.
     */
    void sendScanTokenToDevice(String scanToken, NakedBleSDKCallback<Object, BLESdkError> callback);

    void getScanState(NakedBleSDKCallback<ScanState, BLESdkError> callback);

    void subscribeToScanState(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    /**
     * Takes no callback, so a caller gets no sign of when it has finished.
     */
    void unsubscribeAllOperations();

    void unsubscribeFromScanState(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    /**
     * getScannerBattery and getScannerState line up with getBatteryLevel and getDeviceState on
     * IBLEDevice.
     */
    void getScannerBattery(NakedBleSDKCallback<Integer, BLESdkError> callback);

    void getScannerState(NakedBleSDKCallback<DeviceState, BLESdkError> callback);

    void subscribeToScannerState(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScannerState(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void getMirrorError(NakedBleSDKCallback<MirrorError, BLESdkError> callback);

    void getScanError(NakedBleSDKCallback<ScanError, BLESdkError> callback);

    void subscribeToScanErrors(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScanErrors(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void getInternalErrorCode(NakedBleSDKCallback<String, BLESdkError> callback);

    void subscribeToInternalErrors(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void unsubscribeFromInternalErrors(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void getDeviceAdditionalInformation(NakedBleSDKCallback<DeviceAdditionalInformation, BLESdkError> callback);

    void renameDevice(String name, NakedBleSDKCallback<Object, BLESdkError> callback);

    void getFriendlyName(NakedBleSDKCallback<String, BLESdkError> callback);

    void getScaleConnectionState(NakedBleSDKCallback<ScaleConnectionState, BLESdkError> callback);

    void subscribeToScaleConnectionState(IScannerUpdateReceiver receiver, NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScaleConnectionState(NakedBleSDKCallback<Boolean, BLESdkError> callback);

    void getScaleChargingState(NakedBleSDKCallback<ScaleChargingState, BLESdkError> callback);

    /**
     * The state is a bare int, and the type gives no range for it.
     */
    void updateState(int state, NakedBleSDKCallback<Object, BLESdkError> callback);

    /**
     * The OTA and OOBE checks answer with an Integer code, and the signature does not list which
     * codes can come back.
     */
    void checkOTAUpdates(NakedBleSDKCallback<Integer, BLESdkError> callback);

    void checkOOBEState(NakedBleSDKCallback<Integer, BLESdkError> callback);

    void setFactoryReset(NakedBleSDKCallback<Object, BLESdkError> callback);

    void rebootScan(NakedBleSDKCallback<Object, BLESdkError> callback);

    void setOOBECompleted(NakedBleSDKCallback<Object, BLESdkError> callback);

    void pauseOOBEOTA(NakedBleSDKCallback<Object, BLESdkError> callback);

    void enableNowOTA(NakedBleSDKCallback<Object, BLESdkError> callback);
}
