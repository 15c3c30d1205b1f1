/*
 * Declares JSON conversion; fromJson builds an instance of the given class from text.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.interfaces;

public interface ParserManager {

    <T> T fromJson(String string, Class<T> c);

    String toJson(Object object);
}
