// Stand-in for the Zendesk Connect SDK's notification processor (the SDK is not served), written from the
// component and its factories.
package com.zendesk.connect;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Reads Connect messages from FCM data and has them shown.
 */
class NotificationProcessor {

    private final Gson mGson;
    private final NotificationBuilder mBuilder;

    NotificationProcessor(Gson gson, NotificationBuilder builder) {
        mGson = gson;
        mBuilder = builder;
    }

    /** The Connect message in this FCM data, or null when the data isn't Connect's. */
    NotificationPayload parse(Map<String, String> data) {
        if (!data.containsKey(NotificationPayload.OID_KEY)) {
            return null;
        }
        return mGson.fromJson(mGson.toJsonTree(data), NotificationPayload.class);
    }

    void display(NotificationPayload payload) {
        mBuilder.show(payload);
    }
}
