package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.ParserManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The app's key-value store over one private SharedPreferences file. Numbers and flags are stored
 * natively and strings as they are; any other model is stored as its JSON and parsed back by get.
 */
public class SharedPreferencesManagerImpl implements SharedPreferencesManager {

    private static final String PREFERENCES_NAME = "NakedPreferences";

    private final SharedPreferences mSharedPreferences;
    private final ParserManager mParserManager;

    public SharedPreferencesManagerImpl(Application application, ParserManager parserManager) {
        mSharedPreferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mParserManager = parserManager;
    }

    @Override
    public void save(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void save(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public <T> void save(String key, T t) {
        mSharedPreferences.edit().putString(key, mParserManager.toJson(t)).apply();
    }

    @Override
    public void save(String key, boolean t) {
        mSharedPreferences.edit().putBoolean(key, t).apply();
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * An empty string for a missing key.
     */
    @Override
    public String getString(String key) {
        return getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public <T> T get(String key, Class<T> tClass) {
        return get(key, (Type) tClass);
    }

    /**
     * Null for a missing key. A String is returned as it was saved, since save(String, String)
     * stores it raw; other types are parsed from their JSON.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Type typeOfT) {
        String value = mSharedPreferences.getString(key, null);
        if (value == null || typeOfT == String.class) {
            return (T) value;
        }
        return mParserManager.fromJson(value, typeOfT);
    }

    @Override
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    @Override
    public Map<String, ?> getAllPrefs() {
        return mSharedPreferences.getAll();
    }

    protected SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }
}
