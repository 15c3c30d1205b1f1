/*
 * Sends Wi-Fi credentials to the device by writing them as one text command to a characteristic.
 * execute first records the chosen network on the BaseScanner given to the constructor, then
 * builds the command and writes it. The inner callback turns the write's outcome into true or an
 * error for the caller. A disconnect during the write produces neither.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.ConnectToNetworkOperation;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1ConnectToNetworkOperation extends ConnectToNetworkOperation {

    private final String TAG = NakedV1ConnectToNetworkOperation.class.getCanonicalName();

    // Characteristic UUID to set the network
    public static UUID CHAR_CONFIG_WIFI_SET_SSID_UUID = UUID.fromString("62fd7453-d5a7-4e30-96b8-bedc1651f02a");

    private BaseScanner mBaseScanner;

    public NakedV1ConnectToNetworkOperation(BaseScanner baseScanner) {
        mBaseScanner = baseScanner;
    }

    // BLECallback to notify if connection was successful
    private BLECallback<Object, BLESdkError> mOperationCallback;

    /**
     * Execute operation
     *
     * @param operationCallback - callback to notify result/
     */
    @Override
    public void execute(WifiNetwork wifiNetwork, String password, BLECallback operationCallback) {
        mOperationCallback = operationCallback;
        // The scanner keeps this network even if the write below fails later, because it is set
        // before the write starts.
        mBaseScanner.setWifiNetwork(wifiNetwork);

        // Fields are joined with '/'. For example, SSID "Home", security type "WPA2" and password
        // "secret" give "Home/WPA2/secret". The command is sent as bytes in the platform default
        // charset.
        String command = String.format("%s/%s/%s", wifiNetwork.getNetworkSSID(),
                wifiNetwork.getSecurityType(),
                password);

        mBleManager.doWriteOperation(CHAR_CONFIG_WIFI_SET_SSID_UUID, command.getBytes(), mConnectOperationCallback);
    }

    //This call back is returned by the internal services and must not be called.
    private BLECallback mConnectOperationCallback = new BLECallback <Object, Object>(){
        @Override
        public void onSuccess(Object s) {
            // Success always reports Boolean true, whatever object the write returns.
            mOperationCallback.onSuccess(true);
        }

        @Override
        public void onError(Object error) {
            if (!(error instanceof BleDisconnectedException)) {
                // The error text is the failure's toString, wrapped in a BLESdkError.
                mOperationCallback.onError(new BLESdkError(error.toString()));
            }
        }
    };
}
