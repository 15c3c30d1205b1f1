/*
 * Keeps the chosen fitness device address in a shared-preferences store and caches it in memory.
 * Writes go to both places, reads fall back to the store only while the cache is empty, and
 * clearing empties both.
 */
package com.bratanix.android.nakedfit.ble.domain.repository.implementation;

import com.bratanix.android.nakedfit.ble.domain.repository.interfaces.ISessionRepository;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.SharedPreferencesManager;

public class SessionRepositoryImpl implements ISessionRepository {
    public static final String SHARED_PREFERENCE_DEVICE_KEY = SessionRepositoryImpl.class.getSimpleName().concat("device");

    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * An empty string means not yet loaded, so the getter treats it as a cache miss; a stored
     * empty value is re-read on every call.
     */
    private String mDeviceAddress = "";

    public  SessionRepositoryImpl(SharedPreferencesManager sharedPreferencesManager) {
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public void setFitnessDeviceAddress(String macAddress) {
        mSharedPreferencesManager.save(SHARED_PREFERENCE_DEVICE_KEY, macAddress);
        mDeviceAddress = macAddress;
    }

    @Override
    public String getFitnessDeviceAddress() {
        if(mDeviceAddress.isEmpty()) {
            mDeviceAddress = mSharedPreferencesManager.getString(SHARED_PREFERENCE_DEVICE_KEY);
        }
        return mDeviceAddress;
    }

    @Override
    public void cleanFitnessDeviceData() {
        if(mSharedPreferencesManager.exists(SHARED_PREFERENCE_DEVICE_KEY)) {
            mSharedPreferencesManager.remove(SHARED_PREFERENCE_DEVICE_KEY);
        }
        // The cache is reset too, otherwise the getter would keep returning the removed address.
        this.mDeviceAddress ="";
    }
}
