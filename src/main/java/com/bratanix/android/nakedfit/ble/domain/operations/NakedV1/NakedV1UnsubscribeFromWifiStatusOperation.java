/*
 * Stops the Wi-Fi status subscription by passing its UUID to the inherited manager. The UUID is
 * the value NakedV1SubscribeToWifiStatusOperation subscribes with.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromWifiStatus;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;

import java.util.UUID;

public class NakedV1UnsubscribeFromWifiStatusOperation extends UnsubscribeFromWifiStatus {

    /**
     * Has the same value as the status constant in the subscribe and read operations for Wi-Fi
     * status.
     */
    public static UUID CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID = UUID.fromString("bdc94304-dee7-450d-9de8-aee56b4aeae7");

    @Override
    public void execute(BLECallback<Boolean, BLESdkError> operationCallback) {
        mBleManager.unsubscripeOperation(CHAR_CONFIG_WIFI_CONNECTION_STATUS_UUID);
    }
}
