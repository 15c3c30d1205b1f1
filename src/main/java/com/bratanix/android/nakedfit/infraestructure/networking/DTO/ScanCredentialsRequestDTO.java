/*
 * Body of the scan credentials response. Gson fills the nested wrapper from "credentials" and the
 * scan list from "captures", so the credentials sit two levels deep, under credentials and then
 * Credentials. Either field stays null when its key is missing.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;
import com.bratanix.android.nakedfit.domain.model.Scan;

import java.io.Serializable;
import java.util.List;

public class ScanCredentialsRequestDTO implements Serializable {
    @SerializedName("credentials") ScanCredentialsDTO scanCredentialsDTO;
    @SerializedName("captures") List<Scan> scans;

    public ScanCredentialsDTO getScanCredentialsDTO() {
        return scanCredentialsDTO;
    }

    public List<Scan> getScans() {
        return scans;
    }
}
