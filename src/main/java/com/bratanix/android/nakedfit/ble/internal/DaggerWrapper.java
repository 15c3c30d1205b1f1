package com.bratanix.android.nakedfit.ble.internal;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.DaggerNakedBleSDKComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKComponent;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKModule;

/**
 * Holds the SDK's one component, built on first use for the application given to
 * setApplication. Every operation and the scanner manager inject themselves from it, so they share
 * one IBLEManager. A new application gets a new component.
 */
public class DaggerWrapper {

    private static Application mApplication;
    private static NakedBleSDKComponent mComponent;

    public static synchronized void setApplication(Application application) {
        if (application != mApplication) {
            mComponent = null;
        }
        mApplication = application;
    }

    /**
     * The component is stored before anyone injects from it, so the re-entrant calls made while
     * the scanner manager is being built get this same component.
     */
    public static synchronized NakedBleSDKComponent getComponent() {
        if (mComponent == null) {
            mComponent = DaggerNakedBleSDKComponent.builder()
                    .nakedBleSDKModule(new NakedBleSDKModule(mApplication))
                    .build();
        }
        return mComponent;
    }
}
