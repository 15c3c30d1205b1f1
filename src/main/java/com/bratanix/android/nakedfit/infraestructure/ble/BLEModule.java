/*
 * Dagger module that supplies the BLE manager; @Singleton makes the component holding this module
 * build one BLEManagerImpl and reuse it for every injection.
 */
package com.bratanix.android.nakedfit.infraestructure.ble;

import android.content.Context;

import com.bratanix.android.nakedfit.infraestructure.ble.inplementation.BLEManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.ble.interfaces.BLEManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the app-level BLEManager.
 */
@dagger.Module
public class BLEModule {

    @Singleton
    @Provides
    public BLEManager provideBLEManager(Context context) {
        return new BLEManagerImpl();
    }
}
