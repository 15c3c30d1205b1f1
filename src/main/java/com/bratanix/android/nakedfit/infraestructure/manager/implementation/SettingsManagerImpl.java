/*
 * Builds Intents that open system settings screens: this app's details page for granting
 * permissions, the Bluetooth settings and the location settings. Each method only builds its
 * Intent; starting it is left to the caller.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;

public class SettingsManagerImpl implements SettingsManager {

  private Context mContext;

  public SettingsManagerImpl(Context context) {
    this.mContext = context;
  }

  @Override
  public Intent showEnablePermissionBySettings() {
    Intent settingsIntent = new Intent();
    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // NEW_TASK lets the Intent be started from a non-activity Context, such as the application
    // context held here.
    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // A "package" URI carrying this app's package name makes the system open this app's details
    // page and not a generic list.
    settingsIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
    return settingsIntent;
  }

  @Override
  public Intent showBluetoothForSettings() {
    Intent settingsIntent = new Intent();
    settingsIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
    return settingsIntent;
  }

  @Override
  public Intent showLocationsSettings() {
    return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
  }
}
