/*
 * Whether the scale is charging, plus an INVALID value.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

public enum ScaleChargingState {
    INVALID,
    CHARGING,
    NOT_CHARGING
}
