package com.bratanix.android.nakedfit.ui.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Device state and window helpers: keyboard, full screen, Wi-Fi and mobile data.
 */
public class SystemUtils {

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftKeyboard(activity);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        KeyboardUtils.showKeyboard(activity, view);
    }

    /**
     * Hides the status and navigation bars until the user swipes them back.
     */
    public static void fullScreenMode(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * True when the phone is online through the mobile network.
     */
    public static boolean isCellularDataEnabled(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * True on a Samsung device whose back and menu keys are on screen, in a navigation bar.
     */
    public static boolean deviceSamsungHasNavBar(Activity activity) {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER)
                && !ViewConfiguration.get(activity).hasPermanentMenuKey();
    }
}
