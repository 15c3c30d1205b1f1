/*
 * Mirror error kinds, with INVALID and NO_ERROR alongside the fault cases.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

public enum MirrorError {
    INVALID,
    NO_ERROR,
    NO_WIFI,
    NO_INTERNET,
    MIRROR_LEVEL_INCORRECT,
    INTERNAL_ERROR
}
