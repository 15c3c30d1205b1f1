/*
 * Holds the result of a device's Wi-Fi connection. BLEUtils decodes the IP and MAC from byte
 * arrays, and the connection status is picked from a numeric code.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;

import java.io.Serializable;

public class WifiStatus implements Serializable {

    private String mIpAddress;
    private String mMacAddress;
    private WifiConnectionStatus mConnectionStatus;

    public WifiConnectionStatus getConnectionStatus() {
        return mConnectionStatus;
    }

    public void setConnectionStatus(int NumericConnectionStatus) {
        // Picks the status by ordinal, so the code must be 0 to 6. For example, 2 gives
        // CONNECTED_NO_INTERNET, while 7 or a negative value throws
        // ArrayIndexOutOfBoundsException. Because the declared numbers equal the ordinals,
        // getNumericType gives back the same code.
        mConnectionStatus = WifiConnectionStatus.values()[NumericConnectionStatus];
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(byte[] ipAddress) {
        mIpAddress = BLEUtils.getStringFromHexaByteArray(ipAddress);
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(byte[] macAddress) {
        mMacAddress = BLEUtils.getStringFromHexaByteArray(macAddress);
    }

    public enum WifiConnectionStatus {
        INVALID(0),
        CONNECTED(1),
        CONNECTED_NO_INTERNET(2),
        CONFIGURED_BAD_AUTH(3),
        NOT_CONNECTED(4),
        NOT_CONFIGURED(5),
        CONNECTING(6);

        private int type;

        WifiConnectionStatus(int _type) {
            type = _type;
        }

        public int getNumericType() {
            return type;
        }
    }
}
