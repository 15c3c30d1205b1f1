/*
 * Links each scanner status to a device state, a string resource and a color resource, and maps a
 * device state back to a status. The lookup scans the constants in declaration order and returns
 * the first match. Several constants share DeviceState.ERROR, so their order decides which one a
 * lookup returns.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;

import java.io.Serializable;

public enum ScannerStatus implements Serializable {
    INVALID(DeviceState.ERROR, R.string.scanner_status_error, R.color.scanner_status_red),
    READY(DeviceState.IDLE, R.string.scanner_status_ready, R.color.scanner_status_green),
    /**
     * Its state is null, so getByDeviceState(null) returns QUEUE_FULL.
     */
    QUEUE_FULL(null, R.string.scanner_status_queue_full, R.color.scanner_status_yellow),
    BOOTING_UP(DeviceState.STARTING_UP, R.string.scanner_status_booting_up, R.color.scanner_status_yellow),
    UPDATING_SOFTWARE(DeviceState.UPDATING, R.string.scanner_status_updating_software, R.color.scanner_status_yellow),
    SCAN_PROCESSING(DeviceState.BUSY, R.string.scanner_status_queue_full, R.color.scanner_status_red),
    SCALE_NOT_DETECTED(DeviceState.ERROR, R.string.scanner_status_scale_not_detected, R.color.scanner_status_red),
    BATTERY_LOW(DeviceState.CRITICAL_BATTERY, R.string.scanner_status_battery_low, R.color.scanner_status_yellow),
    ERROR(DeviceState.ERROR, R.string.scanner_status_error, R.color.scanner_status_red),
    WIFI_PROBLEM(DeviceState.NOT_CONFIGURED, R.string.scanner_status_wifi_problem, R.color.scanner_status_red);

    private DeviceState state;
    private int stringKey;
    private int color;


    ScannerStatus(DeviceState state, int stringKey, int color) {
        this.state = state;
        this.stringKey = stringKey;
        this.color = color;
    }

    public int getStringKey() {
        return stringKey;
    }

    public int getColor() {
        return color;
    }

    /**
     * Uses reference equality on the enum state. Example: ERROR is shared by INVALID,
     * SCALE_NOT_DETECTED and ERROR, so DeviceState.ERROR yields INVALID; a state no constant holds
     * yields null.
     */
    public static ScannerStatus getByDeviceState(DeviceState state) {
        for (ScannerStatus s: ScannerStatus.values()) {
            if (s.state == state) {
                return s;
            }
        }

        return null;
    }
}
