package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Declares key-value storage with typed save and get methods. The int, String and boolean getters
 * come with and without a caller default, and the generic get reads a stored object by Class or
 * reflective Type. Single keys can be removed, all cleared, or every entry read as a map.
 */
public interface SharedPreferencesManager {
    void save(String key, int value);

    void save(String key, String value);

    <T> void save(String key, T t);

    void save(String key, boolean t);

    int getInt(String key);
    int getInt(String key, int defaultValue);

    String getString(String key);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key);
    boolean getBoolean(String key, boolean defaultValue);

    <T> T get(String key, Class<T> tClass);

    <T> T get(String key, Type typeOfT);

    void clear();

    void remove(String key);

    Map<String, ?> getAllPrefs();
}
