/*
 * Serializable scale link state: connected, disconnected or INVALID.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import java.io.Serializable;

public enum ScaleConnectionState implements Serializable {
    INVALID,
    CONNECTED,
    DISCONNECTED
}
