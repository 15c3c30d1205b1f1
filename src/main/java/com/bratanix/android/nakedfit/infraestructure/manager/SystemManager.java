package com.bratanix.android.nakedfit.infraestructure.manager;

import android.app.Application;

/**
 * Holds the application for system-level services; AppModule provides it.
 */
public class SystemManager {

    private final Application mApplication;

    public SystemManager(Application application) {
        mApplication = application;
    }
}
