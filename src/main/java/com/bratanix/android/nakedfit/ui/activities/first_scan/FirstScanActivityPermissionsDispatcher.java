/*
 * Runs discoverDevices on FirstScanActivity only once four location and Bluetooth permissions are
 * granted. If they are already held, the call goes straight through. Otherwise it requests them,
 * and the activity has to pass its permission result back into onRequestPermissionsResult. That
 * method then calls discoverDevices when every result is granted. On a refusal it reports either a
 * never-ask-again outcome or a plain denial.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FirstScanActivityPermissionsDispatcher {
  /**
   * Any other request code reaching onRequestPermissionsResult falls to the default branch and is
   * ignored.
   */
  private static final int REQUEST_DISCOVERDEVICES = 0;

  private static final String[] PERMISSION_DISCOVERDEVICES = new String[] {
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

  private FirstScanActivityPermissionsDispatcher() {
  }

  static void discoverDevicesWithPermissionCheck(@NonNull FirstScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DISCOVERDEVICES)) {
      target.discoverDevices();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DISCOVERDEVICES, REQUEST_DISCOVERDEVICES);
    }
  }

  static void onRequestPermissionsResult(@NonNull FirstScanActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DISCOVERDEVICES:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.discoverDevices();
        } else {
          // After a refusal, Android returns false here when the user asked not to be prompted
          // again, so that case goes to the never-ask-again handler.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DISCOVERDEVICES)) {
            target.onBluetoothPermissionsNeverAskAgain();
          } else {
            target.onBluetoothPermissionsDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
