package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A scanner as the settings screens show it: name, status, battery, network, warranty and the body
 * models it is processing. Passed between screens as a Serializable extra.
 */
public class Scanner implements Serializable {
    private String mName;
    private ScannerStatus mStatus;
    private int mBattery;
    private ScannerWifiNetwork mWifiNetwork;
    private Warranty mWarranty;
    private List<ScannerProcess> mProcesses = new ArrayList<>();
    private boolean mConnected;

    public Scanner(String name, ScannerStatus status, int battery, ScannerWifiNetwork wifiNetwork, Warranty warranty) {
        mName = name;
        mStatus = status;
        mBattery = battery;
        mWifiNetwork = wifiNetwork;
        mWarranty = warranty;
    }

    public ScannerStatus getStatus() {
        return mStatus;
    }

    public Warranty getWarranty() {
        return mWarranty;
    }

    public void setProcesses(List<ScannerProcess> processes) {
        mProcesses = processes;
    }

    public void setConnected(boolean connected) {
        mConnected = connected;
    }
}
