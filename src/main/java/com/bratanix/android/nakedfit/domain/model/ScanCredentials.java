package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Temporary storage credentials for downloading a scan archive, under the capitalised names the
 * backend sends.
 */
public class ScanCredentials implements Serializable {
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("SecretAccessKey")
    private String secretAccessKey;
    @SerializedName("SessionToken")
    private String sessionToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
