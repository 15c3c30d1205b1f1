/*
 * Reports whether location is switched on in the device settings; canGetLocation only delegates to
 * isLocationEnabled.
 */
package com.bratanix.android.nakedfit.domain.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public final class PermissionsUtils {

    private PermissionsUtils() {

    }

    public static boolean canGetLocation(Context context) {
        return isLocationEnabled(context);
    }

    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // If LOCATION_MODE is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
            // so the method returns false.
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older releases list the enabled providers as a string; a null or empty value means
            // none are on.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
