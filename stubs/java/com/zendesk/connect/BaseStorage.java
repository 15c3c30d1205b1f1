// Stand-in for the Zendesk Connect SDK's storage (the SDK is not served), written from the component and
// its factories.
package com.zendesk.connect;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in the SDK's shared preferences.
 */
class BaseStorage {

    private final SharedPreferences mSharedPreferences;
    private final Gson mGson;

    BaseStorage(SharedPreferences sharedPreferences, Gson gson) {
        mSharedPreferences = sharedPreferences;
        mGson = gson;
    }

    void put(String key, Object value) {
        mSharedPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }

    <T> T get(String key, Class<T> type) {
        return mGson.fromJson(mSharedPreferences.getString(key, null), type);
    }

    void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
