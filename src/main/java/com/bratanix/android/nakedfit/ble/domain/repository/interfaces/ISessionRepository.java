/*
 * Contract for saving, reading and clearing the stored fitness device address.
 */
package com.bratanix.android.nakedfit.ble.domain.repository.interfaces;

public interface ISessionRepository {
    void setFitnessDeviceAddress(String macAddress);
    String getFitnessDeviceAddress();
    void cleanFitnessDeviceData();
}
