package com.bratanix.android.nakedfit.infraestructure.networking.implementation;

import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;

/**
 * This class implements the communication through REST with the servers
 */
public class BaseServerImpl {

    protected static final String TAG = "BaseServerImpl";

    /**
     * Subclasses build their Retrofit interfaces from getCustomRetrofit in their own constructors.
     */
    protected RetrofitManager mRetrofitManager;

    public BaseServerImpl(RetrofitManager retrofitManager) {
        this.mRetrofitManager = retrofitManager;
    }
}
