/*
 * Declares key-value persistence of booleans, ints, strings, longs and whole model objects, with
 * removal, existence checks and clearing.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.interfaces;

public interface SharedPreferencesManager {
    void save(String key, boolean value);
    boolean getBoolean(String key);
    boolean getBoolean(String key, boolean fallback);
    void save(String key, int value);
    int getInt(String key);
    int getInt(String key, int fallback);
    void save(String key, String value);
    String getString(String key);
    String getString(String key, String fallback);
    long getLong(String key, long fallback);
    long getLong(String key);
    <T> void save(String key, T model);
    <T> T get(String key, Class<T> modelClass);
    void remove(String key);
    boolean exists(String key);
    void clear();
}
