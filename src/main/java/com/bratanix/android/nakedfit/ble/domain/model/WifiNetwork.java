/*
 * One Wi-Fi network as reported by the device. It is built either from separate strings or from a
 * byte payload that BLEUtils turns into slash-separated text, which is then split into index,
 * SSID, security and strength. getSignalStrengthType sorts the numeric strength string into three
 * buckets. A WifiStatus can be attached afterwards through its setter.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import android.support.annotation.IntDef;
import android.util.Log;

import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WifiNetwork implements Serializable {

    private String mNetworkIndex;
    private String mNetworkSSID;
    private String mSecurityType;
    private String mNetworkSignalStrengh;
    private WifiStatus mWifiStatus;

    public WifiNetwork(String networkIndex, String networkSSID, String signalStrength, String securityType) {
        mNetworkIndex = networkIndex;
        mNetworkSSID = networkSSID;
        mNetworkSignalStrengh = signalStrength;
        mSecurityType = securityType;
    }

    public WifiNetwork() {
    }

    /**
     * Expects "index/SSID/security/strength}". Any exception is printed and rethrown, so fewer than
     * four parts fails construction. An SSID containing '/' splits into extra parts and
     * shifts the security type and strength.
     */
    public WifiNetwork(byte[] value) throws Exception {
        try {
            String networkInformation = parseWifiNetwork(value);
            // String.split drops trailing empty strings. For example, "1/Home/WPA2/" yields only
            // three parts, so reading index 3 throws.
            String[] networkInformationArray = networkInformation.split("\\/");
            mNetworkIndex = networkInformationArray[0];
            mNetworkSSID = networkInformationArray[1];
            mSecurityType = networkInformationArray[2];
            // The strength part is normalized by BLEUtils and loses its closing brace. For
            // example, "3/Home/3/55}" gives index "3", SSID "Home", security "3" and strength
            // "55".
            mNetworkSignalStrengh = BLEUtils.normalizeString(networkInformationArray[3]).replace("}", "");
        } catch(Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public String getNetworkSSID() {
        return mNetworkSSID;
    }

    public void setNetworkSSID(String networkSSID) {
        // This is the only setter that normalizes its input, and the byte constructor does not
        // normalize the SSID.
        mNetworkSSID = BLEUtils.normalizeString(networkSSID);
    }

    public String getNetworkSignalStrengh() {
        return mNetworkSignalStrengh;
    }

    public void setNetworkSignalStrengh(String networkSignalStrengh) {
        mNetworkSignalStrengh = networkSignalStrengh;
    }

    public String getSecurityType() {
        return mSecurityType;
    }

    public void setSecurityType(String securityType) {
        mSecurityType = securityType;
    }

    public WifiStatus getWifiStatus() {
        return mWifiStatus;
    }

    public void setWifiStatus(WifiStatus wifiStatus) {
        mWifiStatus = wifiStatus;
    }

    private String parseWifiNetwork(byte[] value) {
        String networkInformation = BLEUtils.getStringFromHexaByteArray(value);
        Log.d("SSID", networkInformation);
        return networkInformation;
    }

    /**
     * The values act as upper bounds on the numeric strength: up to 67 is FULL, 68 to 79 is
     * MEDIUM, and anything higher is LOW.
     */
    @IntDef({WiFiStrength.FULL, WiFiStrength.MEDIUM, WiFiStrength.LOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WiFiStrength {
        int FULL = 67;
        int MEDIUM = 79;
        int LOW = 80;
    }

    public @WiFiStrength
    int getSignalStrengthType() {
        if (mNetworkSignalStrengh != null && !mNetworkSignalStrengh.isEmpty()) {
            // A non-numeric string makes Integer.valueOf throw NumberFormatException, while a null
            // or empty strength skips this block and returns LOW. For example, "72" gives MEDIUM.
            int networkSignal = Integer.valueOf(mNetworkSignalStrengh);
            if (networkSignal <= WiFiStrength.FULL) {
                return WiFiStrength.FULL;
            } else if (networkSignal <= WiFiStrength.MEDIUM) {
                return WiFiStrength.MEDIUM;
            }
        }
        return WiFiStrength.LOW;
    }

}
