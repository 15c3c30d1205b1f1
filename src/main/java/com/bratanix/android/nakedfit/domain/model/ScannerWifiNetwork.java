package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * The Wi-Fi network a scanner is joined to.
 */
public class ScannerWifiNetwork implements Serializable {
    private String mSsid;

    public ScannerWifiNetwork(String ssid) {
        mSsid = ssid;
    }
}
