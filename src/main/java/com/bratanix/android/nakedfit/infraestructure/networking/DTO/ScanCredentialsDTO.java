/*
 * Wraps the scan credentials that Gson reads from a JSON key spelled "Credentials" with a capital
 * C; the getter returns null when that key is absent.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;
import com.bratanix.android.nakedfit.domain.model.ScanCredentials;

import java.io.Serializable;

public class ScanCredentialsDTO implements Serializable {
    @SerializedName("Credentials")
    private ScanCredentials credentials;

    public ScanCredentials getCredentials() {
        return credentials;
    }
}
