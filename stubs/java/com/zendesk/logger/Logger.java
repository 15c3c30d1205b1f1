// Stand-in for the Zendesk Connect SDK's logger (the SDK is not served): the members the app and the
// Connect stand-in call, written from their calls.
package com.zendesk.logger;

import android.util.Log;

/**
 * Writes the Connect SDK's log lines to logcat, once the app has switched logging on.
 */
public final class Logger {

    private static volatile boolean sLoggable;

    private Logger() {
    }

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static void d(String tag, String message) {
        if (sLoggable) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable error) {
        if (sLoggable) {
            Log.e(tag, message, error);
        }
    }
}
