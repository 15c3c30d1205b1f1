/*
 * Gates discoverDevices on four location and Bluetooth permissions. If all are held, discovery
 * runs at once; otherwise a request is made with code 1. The activity must forward its permission
 * result to onRequestPermissionsResult for discovery to continue.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OOBEActivityPermissionsDispatcher {
    private OOBEActivityPermissionsDispatcher() {
    }

    private static final String[] PERMISSION_DISCOVERDEVICES = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};

    private static final int REQUEST_DISCOVERDEVICES = 1;

    static void discoverDevicesWithPermissionCheck(OOBEActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DISCOVERDEVICES)) {
            target.discoverDevices();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DISCOVERDEVICES, REQUEST_DISCOVERDEVICES);
        }
    }

    static void onRequestPermissionsResult(OOBEActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DISCOVERDEVICES:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.discoverDevices();
                } else {
                    // After a denial, a false rationale means the user chose never to ask again,
                    // so the activity goes to its never-ask-again handler instead of the ordinary
                    // denial handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DISCOVERDEVICES)) {
                        target.onBluetoothPermissionsNeverAskAgain();
                    } else {
                        target.onBluetoothPermissionsDenied();
                    }
                }
                break;
            default:
                // Other request codes are not from this dispatcher and are ignored.
                break;
        }
    }
}
