/*
 * Reads five Wi-Fi characteristics one after another: connection status, signal strength, IP, SSID
 * and MAC. Each success callback starts the next read. The results are gathered on the scanner's
 * shared WifiNetwork, and that object goes to the caller once the MAC read succeeds. Every onError
 * forwards to the next step's onError, so any failure ends as one BLESdkError from the MAC
 * callback. Separately, handles and handleResponse pass connection status notifications to a
 * receiver without using this chain.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.model.WifiStatus;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.WifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1WifiStatusOperation extends WifiStatusOperation {

    private final String TAG = NakedV1WifiStatusOperation.class.getCanonicalName();

    public static UUID CHAR_CONFIG_WIFI_IP_ADDRESS = UUID.fromString("64b527a6-2c95-41b7-8da0-934136c8bd11");
    public static UUID CHAR_CONFIG_WIFI_MAC_ADDRESS = UUID.fromString("a2f90d8a-de5f-4304-a075-456f21cc78a9");
    public static UUID CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID = UUID.fromString("bdc94304-dee7-450d-9de8-aee56b4aeae7");
    public static UUID CHAR_CONFIG_WIFI_CURRENT_SSID_UUID = UUID.fromString("eb574928-c356-4cae-9b92-5787f40821b5");
    public static UUID CHAR_CONFIG_WIFI_CURRENT_SIGNAL_UUID = UUID.fromString("a29c4d33-de0e-4e30-9de0-aa9a55c72b49");

    private BLECallback<WifiNetwork, BLESdkError> mOperationCallback;
    /**
     * Owns the WifiNetwork that is mutated and returned. Strength and SSID are written directly
     * onto it.
     */
    private BaseScanner mBaseScanner;
    /**
     * Rebuilt at the status step and filled by the IP and MAC steps. It is attached to the network
     * only after the MAC read, so a failure earlier leaves the network's previous WifiStatus in
     * place.
     */
    private WifiStatus mWifiStatus;

    public NakedV1WifiStatusOperation(BaseScanner baseScanner) {
        this.mBaseScanner = baseScanner;
    }

    /**
     * The last step and the single exit point for both success and error.
     */
    private BLECallback mBLECallbackReadMACOp = new BLECallback<byte[], Object>() {

        @Override
        public void onSuccess(byte[] data) {
            mWifiStatus.setMacAddress(data);
            mBaseScanner.getWifiNetwork().setWifiStatus(mWifiStatus);

            mOperationCallback.onSuccess(mBaseScanner.getWifiNetwork());
        }

        @Override
        public void onError(Object error) {
            // Every earlier step's error arrives here, and the message is error.toString().
            mOperationCallback.onError(new BLESdkError(error.toString()));
        }
    };

    private BLECallback mBLECallbackReadSSIDOp = new BLECallback<byte[], Object>() {

        @Override
        public void onSuccess(byte[] data) {
            // The bytes become a string through BLEUtils and are then normalized before being
            // stored as the SSID.
            String ssid = BLEUtils.normalizeString(BLEUtils.getStringFromHexaByteArray(data));
            LogDNA.d("NakedV1WifiStatusOperation getWiFiSSID - Bytes read: " + BLEUtils.getHexaFromString(data));
            LogDNA.d("NakedV1WifiStatusOperation getWiFiSSID - WiFi : " + ssid);
            mBaseScanner.getWifiNetwork().setNetworkSSID(ssid);

            // Step five reads the MAC address.
            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_MAC_ADDRESS, mBLECallbackReadMACOp);
        }

        @Override
        public void onError(Object error) {
            mBLECallbackReadMACOp.onError(error);
        }
    };

    private BLECallback mBLECallbackReadIPOp = new BLECallback<byte[], Object>() {

        @Override
        public void onSuccess(byte[] data) {
            // The IP bytes are stored raw; step four reads the SSID.
            mWifiStatus.setIpAddress(data);

            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_CURRENT_SSID_UUID, mBLECallbackReadSSIDOp);
        }

        @Override
        public void onError(Object error) {
            mBLECallbackReadMACOp.onError(error);
        }
    };

    private BLECallback mBLECallbackReadWifiStrength = new BLECallback<byte[], Object>() {

        @Override
        public void onSuccess(byte[] data) {
            // Only the first byte is used, as a signed decimal. For example, byte 0xC4 becomes
            // "-60". An empty read throws ArrayIndexOutOfBoundsException here.
            mBaseScanner.getWifiNetwork().setNetworkSignalStrengh(String.valueOf(data[0]));

            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_IP_ADDRESS, mBLECallbackReadIPOp);
        }

        @Override
        public void onError(Object error) {
            mBLECallbackReadIPOp.onError(error);
        }
    };

    private BLECallback mBLECallbackReadStatusCallbackOperation = new BLECallback<byte[], Object>() {

        @Override
        public void onSuccess(byte[] data) {
            byte status = data[0];

            // Creates a network only when none exists, so SSID and strength from an earlier run
            // stay until they are overwritten.
            if(mBaseScanner.getWifiNetwork() == null){
                mBaseScanner.setWifiNetwork(new WifiNetwork());
            }
            mWifiStatus = new WifiStatus();
            mWifiStatus.setConnectionStatus(status);

            // Step two reads the signal strength.
            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_CURRENT_SIGNAL_UUID, mBLECallbackReadWifiStrength);
        }

        @Override
        public void onError(Object error) {
            // Passes the error down the chain to the MAC callback, which reports it.
            mBLECallbackReadWifiStrength.onError(error);
        }
    };

    @Override
    public boolean handles(UUID uuid, byte[] value) {
        // Matches on the UUID alone and ignores value.
        return uuid.equals(CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID);
    }

    @Override
    public void handleResponse(byte[] value, IScannerUpdateReceiver receiver) {
        // Only the first byte reaches the receiver; an empty value throws.
        receiver.onWifiStatusReceived(value[0]);
    }

    @Override
    public void execute(BLECallback<WifiNetwork, BLESdkError> operationCallback) {
        // Assigned before the first read, because the final callback reads this field.
        mOperationCallback = operationCallback;
        mBleManager.doReadOperation(CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID, mBLECallbackReadStatusCallbackOperation);
    }
}
