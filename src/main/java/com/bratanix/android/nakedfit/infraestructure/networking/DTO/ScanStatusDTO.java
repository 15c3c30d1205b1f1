/*
 * Progress of the current scan as Gson reads it from the scan status endpoint; the comment above
 * shows a sample body. The constants spell out the status strings, and getStatus() returns the raw
 * string, so compare it with equals against these constants.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 "status": "ERROR",
 "percent": 50,
 "hardwareId": 1, // id
 "scanCode": "SC1001001",
 "userId": 10010
 }
 */
public class ScanStatusDTO implements Serializable {

    public static String STATUS_PENDING = "PENDING";
    public static String STATUS_UPLOADING = "UPLOADING";
    public static String STATUS_UPLOADING_ERROR = "UPLOADING_ERROR";
    /**
     * The name speaks of a pose check, but the value held and matched is CHECKING_FOR_ERRORS.
     */
    public static String STATUS_CHECKING_YOUR_POSE = "CHECKING_FOR_ERRORS";
    public static String STATUS_CANCELLED = "CANCELLED";
    public static String STATUS_COMPLETED = "COMPLETED";
    public static String STATUS_ERRORED = "ERRORED";

    @SerializedName("status") private String status;
    /**
     * Percentage figure, for example 50 in the sample. It and the other int fields stay 0 when
     * absent, because Gson leaves missing primitives at their defaults.
     */
    @SerializedName("percent") private int percent;
    @SerializedName("hardwareId") private int hardwareId;
    @SerializedName("scanCode") private String scanCode;
    @SerializedName("userId") private int userId;

    public String getStatus() {
        return status;
    }
    public int getPercent() {
        return percent;
    }
    public int getHardwareId() {
        return hardwareId;
    }
    public String getScanCode() {
        return scanCode;
    }
    public int getUserId() {
        return userId;
    }

}
