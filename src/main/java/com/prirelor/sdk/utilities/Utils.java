package com.prirelor.sdk.utilities;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the SDK.
 */
public class Utils {

    /**
     * Makes an id safe as a key of the analytics store: '.', '#', '$', '[', ']' and '/' become
     * '_', e.g. "com.example.app" gives "com_example_app".
     */
    public static String sanitizeStringInput(String input) {
        return input == null ? null : input.replaceAll("[.#$\\[\\]/]", "_");
    }

    /**
     * True for a link in the form that {@link DeeplinkUtil} builds, which opens in Prirelor.
     */
    public static boolean isPrirelorLink(String link) {
        return link != null && link.startsWith(DeeplinkUtil.SCHEME + "://");
    }

    public static String getTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static boolean hasLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
