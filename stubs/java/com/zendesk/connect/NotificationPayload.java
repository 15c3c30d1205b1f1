// Stand-in for the Zendesk Connect SDK's notification payload (the SDK is not served), written from the
// app's calls and the push stand-in's message (standin.push.PushStandIn#message).
package com.zendesk.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Connect push message: the data of the FCM message, whose {@code _oid} key marks it as Connect's.
 */
public class NotificationPayload implements Serializable {

    static final String OID_KEY = "_oid";

    @SerializedName(OID_KEY)
    private String mOid;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("body")
    private String mBody;

    @SerializedName("deeplink")
    private String mDeeplinkUrl;

    String getOid() {
        return mOid;
    }

    String getTitle() {
        return mTitle;
    }

    String getBody() {
        return mBody;
    }

    public String getDeeplinkUrl() {
        return mDeeplinkUrl;
    }
}
