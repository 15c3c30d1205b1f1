/*
 * Holds the criteria for matching devices during a scan: a service UUID, a set of partial
 * addresses and a device name, each set on its own.
 */
package com.bratanix.android.nakedfit.ble.domain.scanner;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 *  Filter information to scan devices
 *
 */
public class NakedScanFilter {

    private UUID mFilterUUID;
    private List<String> mPartialMacAddress;
    private String mdeviceName;


    public UUID getFilterUUID() {
        return mFilterUUID;
    }

    public void setFilterUUID(UUID filterUUID) {
        this.mFilterUUID = filterUUID;
    }

    public List<String> getPartialMacAddress() {
        return mPartialMacAddress;
    }

    public void setPartialMacAddress(String... partialMacAddress) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so entries cannot be added
        // or removed; with no arguments the list is empty.
        mPartialMacAddress = Arrays.asList(partialMacAddress);
    }

    public String getDeviceName() {
        return mdeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mdeviceName = deviceName;
    }

}
