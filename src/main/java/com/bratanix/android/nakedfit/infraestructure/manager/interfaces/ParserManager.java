package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import java.lang.reflect.Type;

/**
 * Interface that contains all the methods required for parsing and serialization.
 */
public interface ParserManager {

    /**
     * Method used to serialize objects to json string.
     * @param object data to be serialized.
     * @return a json string.
     */
    String toJson(Object object);

    /**
     * Method used to return a java object from a json string.
     * @param json json string with data.
     * @param classOfT class of the object to be returned and casted.
     * @return a java object.
     */
    <T> T fromJson(String json, Class<T> classOfT);

    <T> T fromJson(String json, Type typeOfT);
}
