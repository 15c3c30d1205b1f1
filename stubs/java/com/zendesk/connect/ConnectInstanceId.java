// Stand-in for the Zendesk Connect SDK's instance id (the SDK is not served), written from the component
// and its factories.
package com.zendesk.connect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's push token: the one FCM last handed it, or an id made for the install until then.
 */
class ConnectInstanceId {

    private static final String TOKEN_KEY = "token";

    private final SharedPreferences mPreferences;

    ConnectInstanceId(Context context) {
        mPreferences = context.getSharedPreferences("connect_instance_id", Context.MODE_PRIVATE);
    }

    synchronized String getToken() {
        String token = mPreferences.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            setToken(token);
        }
        return token;
    }

    synchronized void setToken(String token) {
        mPreferences.edit().putString(TOKEN_KEY, token).apply();
    }
}
