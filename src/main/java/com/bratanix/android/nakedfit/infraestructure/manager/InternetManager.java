/*
 * Answers whether the device is online by asking the system ConnectivityManager on each call;
 * nothing is cached, so the result reflects the moment of the call.
 */
package com.bratanix.android.nakedfit.infraestructure.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection. Safe to call from any thread.
 */
public class InternetManager {

    private final Application mApplication;

    public InternetManager(Application application) {
        mApplication = application;
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // An active network that exists but is not yet connected counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
