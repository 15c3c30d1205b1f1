/*
 * Serializable update status values, matching the OTAStates names plus NEED_TT_UPDATE.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import java.io.Serializable;

public enum OTAStatus implements Serializable {
    INVALID,
    UPDATE_AVAILABLE,
    DOWNLOADING,
    IN_PROGRESS,
    FINISHED,
    FAILED,
    REBOOTING_OOBE,
    NEED_TT_UPDATE
}
