/*
 * Device states, each bound to a fixed code from 0 to 9 that matches its ordinal.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

public enum DeviceState {
    INVALID (0),
    IDLE (1),
    BUSY (2),
    ACTIVE (3),
    UPDATING (4),
    STARTING_UP (5),
    SHUTTING_DOWN(6),
    NOT_CONFIGURED(7),
    CRITICAL_BATTERY(8),
    ERROR(9);

    private int code;

    DeviceState(int i) {
        code = i;
    }
}
