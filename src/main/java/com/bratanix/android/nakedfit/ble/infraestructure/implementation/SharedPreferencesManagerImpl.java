package com.bratanix.android.nakedfit.ble.infraestructure.implementation;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.ParserManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.SharedPreferencesManager;

/**
 * The SDK's store is the app's SharedPreferencesManagerImpl, with the two members only the SDK's
 * interface names. The parser must be the SDK's ParserManagerImpl, which is also the app's.
 */
public class SharedPreferencesManagerImpl extends com.bratanix.android.nakedfit.infraestructure.manager.implementation.SharedPreferencesManagerImpl
        implements SharedPreferencesManager {

    public SharedPreferencesManagerImpl(Application application, ParserManager parserManager) {
        super(application, (com.bratanix.android.nakedfit.infraestructure.manager.interfaces.ParserManager) parserManager);
    }

    @Override
    public long getLong(String key, long fallback) {
        return getSharedPreferences().getLong(key, fallback);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    @Override
    public boolean exists(String key) {
        return getSharedPreferences().contains(key);
    }
}
