/*
 * Declares the device-level command set: one-shot reads (wifi status, scan state, battery, errors,
 * names), writes (scan token, rename, state, reset, OTA and OOBE steps), and, for six kinds of
 * update, a subscribe and unsubscribe pair. Every command returns void and answers through its
 * BLECallback, so a caller cannot wait on a result and must carry on inside onSuccess or onError.
 * Incoming BLE data comes in by a separate route, through onCharacteristicUpdate, as raw bytes
 * with no callback attached.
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
import com.bratanix.android.nakedfit.ble.domain.scanner.ScannerDeviceFactory;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.UUID;

/**
 * A scanner reached over BLE: every command the scanner manager can send to it, each answering
 * through its callback, and the entry point for the notifications the BLE manager receives.
 */
public interface IBLEDevice {

    RxBleDevice getBLEDevice();

    ScannerDeviceFactory.SCANNER_VERSION getType();

    /**
     * The UUID of the characteristic is the only thing passed with the bytes that names their
     * source, so telling one kind of update from another has to rest on it.
     */
    void onCharacteristicUpdate(byte[] value, UUID characteristicUUID);

    /**
     * The first four wifi methods take a raw BLECallback, so the signature fixes neither the
     * result type nor the error type, and a caller must know what onSuccess will receive.
     */
    void getWifiNetworks(BLECallback callback);

    void startWifiConfiguration(BLECallback callback);

    /**
     * Joins a network given as a WifiNetwork, while connectToOtherWiFiNetwork takes the SSID and
     * security type as plain strings for a network not given that way.
     */
    void connectToNetwork(WifiNetwork wifiSettings, String pass, BLECallback callback);

    void connectToOtherWiFiNetwork(String ssid, String pass, String securityType, BLECallback callback);

    void getWifiStatus(BLECallback<WifiNetwork, BLESdkError> callback);

    /**
     * Each subscribe call takes the receiver the later updates are meant for, and its Boolean
     * callback reports on the subscribing itself, not on the state. The matching unsubscribe takes
     * no receiver, so it cannot single out one receiver among several.
     */
    void subscribeToWifiStatus(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromWifiStatus(BLECallback<Boolean, BLESdkError> callback);

    /**
     * Commands typed with Object promise no specific value, so for them the call of onSuccess or
     * onError is the signal that counts.
     */
    void init(BLECallback<Object, BLESdkError> callback);

    void cancelScan(BLECallback<Object, BLESdkError> callback);

    void requestScannerDisconnection(BLECallback<Object, BLESdkError> callback);

    void alignScale(BLECallback<Object, BLESdkError> callback);

    void getDeviceHash(BLECallback<String, BLESdkError> callback);

    void setScanToken(String token, BLECallback<Object, BLESdkError> callback);

    void getScanState(BLECallback<ScanState, BLESdkError> callback);

    void subscribeToScanState(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScanState(BLECallback<Boolean, BLESdkError> callback);

    void getBatteryLevel(BLECallback<Integer, BLESdkError> callback);

    void getDeviceState(BLECallback<DeviceState, BLESdkError> callback);

    void subscribeToScannerState(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScannerState(BLECallback<Boolean, BLESdkError> callback);

    void getMirrorError(BLECallback<MirrorError, BLESdkError> callback);

    void getScanError(BLECallback<ScanError, BLESdkError> callback);

    void subscribeToScanErrors(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScanErrors(BLECallback<Boolean, BLESdkError> callback);

    void getInternalErrorCode(BLECallback<String, BLESdkError> callback);

    void subscribeToInternalErrors(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromInternalErrors(BLECallback<Boolean, BLESdkError> callback);

    void getDeviceAdditionalInformation(BLECallback<DeviceAdditionalInformation, BLESdkError> callback);

    void renameDevice(String name, BLECallback<Object, BLESdkError> callback);

    void getFriendlyName(BLECallback<String, BLESdkError> callback);

    void getScaleConnectionState(BLECallback<ScaleConnectionState, BLESdkError> callback);

    void subscribeToScaleConnectionState(IScannerUpdateReceiver receiver, BLECallback<Boolean, BLESdkError> callback);

    void unsubscribeFromScaleConnectionState(BLECallback<Boolean, BLESdkError> callback);

    void getScaleChargingState(BLECallback<ScaleChargingState, BLESdkError> callback);

    /**
     * The new state is a bare int, and the type gives no range for it.
     */
    void updateState(int state, BLECallback<Object, BLESdkError> callback);

    /**
     * The OTA and OOBE checks answer with an Integer code, and the signature does not list which
     * codes can come back.
     */
    void checkOTAUpdates(BLECallback<Integer, BLESdkError> callback);

    void checkOOBEState(BLECallback<Integer, BLESdkError> callback);

    void setFactoryReset(BLECallback<Object, BLESdkError> callback);

    void rebootScan(BLECallback<Object, BLESdkError> callback);

    void setOOBECompleted(BLECallback<Object, BLESdkError> callback);

    void pauseOOBEOTA(BLECallback<Object, BLESdkError> callback);

    void enableNowOTA(BLECallback<Object, BLESdkError> callback);

    /**
     * Unlike every other unsubscribe, this one takes no callback, so a caller gets no sign of when
     * it has finished.
     */
    void unsubscribeAllOperations();
}
