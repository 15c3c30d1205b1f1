/*
 * Sends analytics events to Amplitude through static methods that share two static fields. Call
 * init first: it initializes the Amplitude instance and builds a JSON object holding the device
 * model and manufacturer. recordAnalyticsEventWithProperties attaches that object to an event. Any
 * user id stored through setUserId is applied to Amplitude before each event, as long as it is not
 * empty.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.manager;

import android.content.Context;
import android.os.Build;

import com.amplitude.api.Amplitude;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    private static final String DEVICE_MANUFACTURER_KEY = "device_manufacturer";
    private static final String DEVICE_MODEL_KEY = "device_model";
    private static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";
    public static final String SCAN_ERROR = "scanError";
    public static final String MIRROR_ERROR = "mirrorError";
    public static final String USER_ERROR = "userError";

    /**
     * Stays null until init runs, so recordAnalyticsEventWithProperties sends null properties
     * before then.
     */
    private static JSONObject mEventProperties;
    private static String mCurrentUserId;

    /**
     * Start Amplitude and define the device properties
     */
    public static void init(Context context) {
        Amplitude.getInstance().initialize(context, AMPLITUDE_API_KEY);

        // Record device properties
        mEventProperties = new JSONObject();
        try {
            mEventProperties.put(DEVICE_MODEL_KEY, Build.MODEL);
            mEventProperties.put(DEVICE_MANUFACTURER_KEY, Build.MANUFACTURER);
        } catch (JSONException e) {
            LogDNA.e("Analytics Exception: ", e);
        }
    }

    /**
     * Register analytics events in amplitude
     */
    public static void recordAnalyticsEvent(String analyticsEventName, JSONObject eventProperties) {

        // A null or empty id skips this call, so Amplitude keeps the user id it already had and
        // setUserId(null) does not clear it.
        if(mCurrentUserId != null && !mCurrentUserId.isEmpty())
            Amplitude.getInstance().setUserId(mCurrentUserId);

        Amplitude.getInstance().logEvent(analyticsEventName, eventProperties);
    }

    public static void recordAnalyticsEvent(String analyticsEventName) {
        recordAnalyticsEvent(analyticsEventName, null);
    }

    public static void recordAnalyticsEventWithProperties(String analyticsEventName) {
        recordAnalyticsEvent(analyticsEventName, mEventProperties);
    }

    public static void recordErrorAnalyticsEvent(String analyticsEventName, String error) {
        // The error text becomes part of the event name, with no properties: ("scan", "timeout")
        // logs "scan : timeout".
        recordAnalyticsEvent(analyticsEventName + " : " + error);
    }

    public static void setUserId(String userId) {
        mCurrentUserId = userId;
    }
}
