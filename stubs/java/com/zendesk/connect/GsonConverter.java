// Stand-in for the Zendesk Connect SDK's queue converter (the SDK is not served), written from the
// component and its factories.
package com.zendesk.connect;

import com.google.gson.Gson;
import com.squareup.tape2.ObjectQueue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Stores queued items as JSON.
 */
class GsonConverter<T> implements ObjectQueue.Converter<T> {

    private final Gson mGson;
    private final Class<T> mType;

    GsonConverter(Gson gson, Class<T> type) {
        mGson = gson;
        mType = type;
    }

    @Override
    public T from(byte[] source) {
        return mGson.fromJson(new String(source, StandardCharsets.UTF_8), mType);
    }

    @Override
    public void toStream(T value, OutputStream sink) throws IOException {
        Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8);
        mGson.toJson(value, writer);
        writer.flush();
    }
}
