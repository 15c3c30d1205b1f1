/*
 * Declares Intents that open system settings screens for Bluetooth, location and permissions.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import android.content.Intent;

public interface SettingsManager {
    Intent showBluetoothForSettings();
    Intent showLocationsSettings();
    Intent showEnablePermissionBySettings();
}
