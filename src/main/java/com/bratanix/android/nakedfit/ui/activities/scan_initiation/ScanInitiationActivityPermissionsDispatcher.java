/*
 * Starts device discovery only when the location and Bluetooth permissions are held. Otherwise it
 * asks the system for them and handles the answer under the same request code.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ScanInitiationActivityPermissionsDispatcher {
  private static final int REQUEST_DISCOVERDEVICES = 2;
  private static final String[] PERMISSION_DISCOVERDEVICES = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};

  private ScanInitiationActivityPermissionsDispatcher() {
  }

  /**
   * When every listed permission is already granted, discovery starts at once; otherwise the
   * answer arrives later, and the activity must pass it to onRequestPermissionsResult.
   */
  static void discoverDevicesWithPermissionCheck(ScanInitiationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DISCOVERDEVICES)) {
      target.discoverDevices();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DISCOVERDEVICES, REQUEST_DISCOVERDEVICES);
    }
  }

  static void onRequestPermissionsResult(ScanInitiationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DISCOVERDEVICES:
        // A denied permission among the results sends the activity to its denial handler instead
        // of discovery; other request codes are ignored.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.discoverDevices();
        } else {
          target.onBluetoothPermissionsDenied();
        }
        break;
      default:
        break;
    }
  }
}
