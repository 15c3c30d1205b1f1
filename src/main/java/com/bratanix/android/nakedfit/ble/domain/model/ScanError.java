/*
 * Reasons a scan can stop, from scale, mirror and battery checks through user actions and lost
 * connectivity. NO_ERROR and INVALID lie outside the fault cases.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

public enum ScanError {
    INVALID,
    NO_ERROR,
    SCALE_NOT_DETECTED,
    SCALE_NOT_LEVEL,
    MIRROR_NOT_LEVEL,
    PROCESSOR_BUSY,
    INTERNAL_ERROR,
    BATTERY_LOW,
    BATTERY_CHARGING,
    MIRROR_MOVEMENT,
    LIGHTING_CONDITIONS,
    SCALE_ALIGNMENT,
    OVERLOADED_WEIGHT_CELLS,
    IMPROPER_POSE,
    USER_MOVEMENT,
    USER_STEPPED_OFF,
    MOTOR_OVERUSE,
    NO_SCANNER_WIFI,
    NO_CLOUD_CONNECTIVITY,
    USER_CANCELLATION
}
