/*
 * Fetches the WiFi networks a scanner device has found, as a chain of BLE steps in which each
 * callback starts the next. execute writes the list command to the scanner action characteristic.
 * The write callback then reads the network count. The count callback either finishes with an
 * empty list or reads the SSID characteristic again and again until that many networks are parsed.
 * The count, the growing list and the caller's callback are instance fields shared by these steps,
 * so one instance serves one request at a time.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import android.util.Log;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetWifiNetworksOperation;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NakedV1GetWifiNetworksOperation extends GetWifiNetworksOperation {
    private final String TAG = NakedV1GetWifiNetworksOperation.class.getCanonicalName();
    private BaseScanner mBaseScanner;
    /**
     * Networks still to be read: set from the count characteristic and lowered by one for each
     * parsed SSID.
     */
    private int mNetAmount = 0;
    private List<WifiNetwork> mWifiNetworkList;
    private BLECallback<List<WifiNetwork>, BLESdkError> mOperationCallback;
    public static final UUID CHAR_CONFIG_SCANNER_ACTION_UUID = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    public static final byte[] COMMAND_GET_WIFI_LIST = new byte[]{'1'};
    public static UUID CHAR_CONFIG_WIFI_NUM_NET_UUID = UUID.fromString("6f074dc3-0274-4288-b651-14437e8ff1ad");
    public static UUID CHAR_CONFIG_WIFI_ENUM_CURR_NET_SSID_UUID = UUID.fromString("b1d045f1-a9ef-4e2d-8ac6-db779cd73293");
    private static final String ERROR_GETTING_NETWORKS = "Errors fetching wifi networks";

    public NakedV1GetWifiNetworksOperation(BaseScanner baseScanner) {
        mBaseScanner = baseScanner;
    }

    /**
     * Write command to scanner action char uuid: 0x31 -> Get wifi list
     */
    private BLECallback mBLECallbackWriteScannerActionOp = new BLECallback<Object, Object>() {
        @Override
        public void onSuccess(Object result) {
            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_NUM_NET_UUID, mBLECallbackReadNumNetOp);
        }

        @Override
        public void onError(Object error) {
            // A failed write goes to the count step's error handler, so the caller gets the same
            // generic BLESdkError and the original error is dropped.
            mBLECallbackReadNumNetOp.onError(error);
        }
    };


    /**
     * Read how many networks were found by the device. value = net_amount
     */
    private BLECallback mBLECallbackReadNumNetOp = new BLECallback<Object, Object>() {
        @Override
        public void onSuccess(Object result) {
            Log.d("GetWifiNetworks", "Reading amount of networks ok: " + result.toString());
            // The first byte is taken as unsigned, giving 0 to 255; a byte of 0xFF gives 255
            // rather than -1.
            mNetAmount = ((byte[])result)[0] & 0xFF;
            // A count of zero completes at once with a fresh empty list and no SSID reads;
            // otherwise a new list replaces any earlier one.
            if (mNetAmount > 0) {
                mWifiNetworkList = new ArrayList<>();
                mBleManager.doReadOperation(CHAR_CONFIG_WIFI_ENUM_CURR_NET_SSID_UUID, mBLECallbackReadSSID);
            } else {
                mOperationCallback.onSuccess(new ArrayList<WifiNetwork>());
            }
        }

        @Override
        public void onError(Object error) {
            Log.d("GetWifiNetworks", "Reading amount of networks error");
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_NETWORKS));
        }
    };

    /**
     * Read each SSID of scanned WiFi Networks until net_amount networks have been read
     */
    private BLECallback mBLECallbackReadSSID = new BLECallback<byte[], Object>() {
        @Override
        public void onSuccess(byte [] result) {
            Log.d("GetWifiNetworks", "Reading SSID of each network");

            try {
                WifiNetwork wifiNetwork = new WifiNetwork(result);
                // Only a network with a non-null SSID counts toward the total. A null SSID or a
                // parse exception leaves the count as it was, so the same characteristic is read
                // again.
                if(wifiNetwork.getNetworkSSID() != null){
                    mWifiNetworkList.add(wifiNetwork);
                    mNetAmount--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Runs after every read, whether parsing threw or not. With a count of 2, two good
                // reads take it from 2 to 1 to 0, and the second read reports the two-element
                // list.
                if(mNetAmount > 0) {
                    mBleManager.doReadOperation(CHAR_CONFIG_WIFI_ENUM_CURR_NET_SSID_UUID, mBLECallbackReadSSID);
                } else if(mWifiNetworkList != null) {
                    mOperationCallback.onSuccess(mWifiNetworkList);
                } else {
                    mOperationCallback.onError(new BLESdkError(ERROR_GETTING_NETWORKS));
                }
            }
        }

        @Override
        public void onError(Object error) {
            Log.d("GetWifiNetworks", "Reading SSID error");
            // A failed SSID read ends the operation with the generic error, and networks read so
            // far are not returned.
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_NETWORKS));
        }
    };

    @Override
    public void execute(BLECallback operationCallback) {
        // Stored before the write because every later step reports through it; a second execute
        // replaces it.
        mOperationCallback = operationCallback;
        mBleManager.doWriteOperation(CHAR_CONFIG_SCANNER_ACTION_UUID, COMMAND_GET_WIFI_LIST, mBLECallbackWriteScannerActionOp);
    }
}
