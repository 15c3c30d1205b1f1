/*
 * Carries one capture id that Gson reads from the JSON "captureId" field, and it stays 0 when that
 * field is missing.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaselineDTO implements Serializable{
    @SerializedName("captureId") private int captureId;

    public int getCaptureId() {
        return captureId;
    }
}
