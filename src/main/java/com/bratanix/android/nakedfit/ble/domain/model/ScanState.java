/*
 * Serializable steps of a scan, from scale alignment through completion, error or waiting for
 * step-off, each bound to an id 0 to 10 that equals its ordinal.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import java.io.Serializable;

public enum ScanState implements Serializable {
    INVALID(0),
    ALIGN_SCALE(1),
    WARMING_UP(2),
    WAITING_FOR_WEIGHT(3),
    COUNT_DOWN(4),
    PRE_CHECK(5),
    SCANNING(6),
    POST_CHECK(7),
    COMPLETE(8),
    ERROR(9),
    WAIT_STEP_OFF(10);

    private int id;

    ScanState(int i) {
        id = i;
    }

}
