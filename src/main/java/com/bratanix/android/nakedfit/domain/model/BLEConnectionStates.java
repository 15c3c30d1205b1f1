/*
 * Lists the three states tracked for a Bluetooth Low Energy connection.
 */
package com.bratanix.android.nakedfit.domain.model;

public enum BLEConnectionStates {
    CONNECTION_STATUS_CONNECTING,
    CONNECTION_STATUS_CONNECTED,
    CONNECTION_STATUS_DISCONNECTED
}
