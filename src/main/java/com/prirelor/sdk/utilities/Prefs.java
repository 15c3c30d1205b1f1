/*
 * Keeps a few SDK settings in one private SharedPreferences file, each with a static getter and
 * setter that open the file through the shared get helper. Every setter uses apply(), which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.prirelor.sdk.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved settings, so that a restarted service gets back the ids of its last start.
 */
public class Prefs {

    /**
     * Every accessor opens this same file name, so all keys below share one store; changing the
     * name would leave values saved under the old one unread.
     */
    private static final String PREFS_NAME = "moments_prefs";
    private static final String USER_ID = "user_id";
    private static final String APP_ID = "app_id";
    private static final String APP_VERSION = "app_version";
    private static final String SHOULD_TRACK_LOCATION = "should_track_location";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null until a user id is set.
     */
    public static Long getUserID(Context context) {
        SharedPreferences prefs = get(context);
        // contains() is checked first because getLong needs a default; without it a missing id
        // would read as 0 instead of null.
        return prefs.contains(USER_ID) ? prefs.getLong(USER_ID, 0) : null;
    }

    /**
     * A null id removes the saved one.
     */
    public static void setUserID(Context context, Long userID) {
        // putLong takes a primitive long, so unboxing a null id would throw; null is turned into a
        // removal, which getUserID then reports as null.
        if (userID == null) {
            get(context).edit().remove(USER_ID).apply();
        } else {
            get(context).edit().putLong(USER_ID, userID).apply();
        }
    }

    public static String getAppID(Context context) {
        // Null when no app id has been saved.
        return get(context).getString(APP_ID, null);
    }

    public static void setAppID(Context context, String appID) {
        get(context).edit().putString(APP_ID, appID).apply();
    }

    public static String getAppVersion(Context context) {
        return get(context).getString(APP_VERSION, null);
    }

    public static void setAppVersion(Context context, String appVersion) {
        get(context).edit().putString(APP_VERSION, appVersion).apply();
    }

    public static boolean getShouldTrackLocation(Context context) {
        // False until a value has been saved.
        return get(context).getBoolean(SHOULD_TRACK_LOCATION, false);
    }

    public static void setShouldTrackLocation(Context context, boolean shouldTrackLocation) {
        get(context).edit().putBoolean(SHOULD_TRACK_LOCATION, shouldTrackLocation).apply();
    }
}
