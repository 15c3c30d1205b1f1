/*
 * Whether a device is in OOBE or has finished it, plus INVALID.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

public enum OOBEState {
    INVALID,
    IN_OOBE,
    FINISHED
}
