/*
 * Turns objects into JSON and JSON back into objects by handing each call to the Gson instance it
 * is given. The Type overload supports generic targets such as lists, which a plain Class cannot
 * express.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.google.gson.Gson;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.ParserManager;

import java.lang.reflect.Type;

public class ParserManagerImpl implements ParserManager {
    private Gson mGson;

    public ParserManagerImpl(Gson mGson) {
        this.mGson = mGson;
    }

    @Override
    public String toJson(Object json) {
        return mGson.toJson(json);
    }

    @Override
    public <T> T fromJson(String jsonString, Class<T> object) {
        return mGson.fromJson(jsonString, object);
    }

    @Override
    public <T> T fromJson(String jsonString, Type object) {
        return mGson.fromJson(jsonString, object);
    }
}
