package com.prirelor.sdk.moments;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends the service's analytics records (app events, locations and the user's identity) under
 * the app id. The analytics backend's client library is not served, so each record is written to
 * the log instead, tag {@value #TAG}, as "{appID} {kind} {JSON record}".
 */
class MomentsFirebaseHelper {

    static final String TAG = "MomentsFirebaseHelper";

    private final String mAppID;

    MomentsFirebaseHelper(String appID) {
        mAppID = appID;
    }

    /**
     * @param metadata may be null
     */
    void trackAppEvent(Context context, Long userID, String eventName, HashMap<String, String> metadata, String appVersion) {
        JSONObject record = newRecord(userID, eventName, appVersion);
        put(record, "metadata", metadata == null ? null : new JSONObject(metadata));
        send("event", record);
    }

    void trackLocation(Context context, Location location, Long userID, String eventName, String appVersion) {
        JSONObject record = newRecord(userID, eventName, appVersion);
        put(record, "latitude", location.getLatitude());
        put(record, "longitude", location.getLongitude());
        send("location", record);
    }

    void trackIdentity(Context context, Long userID, String userName, String appVersion) {
        JSONObject record = newRecord(userID, null, appVersion);
        put(record, "name", userName);
        send("identity", record);
    }

    private JSONObject newRecord(Long userID, String eventName, String appVersion) {
        JSONObject record = new JSONObject();
        put(record, "userId", userID);
        put(record, "event", eventName);
        put(record, "appVersion", appVersion);
        put(record, "timestamp", System.currentTimeMillis());
        return record;
    }

    private static void put(JSONObject record, String key, Object value) {
        try {
            record.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, "Could not record " + key, e);
        }
    }

    private void send(String kind, JSONObject record) {
        Log.i(TAG, mAppID + " " + kind + " " + record);
    }
}
