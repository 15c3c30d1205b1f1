/*
 * Describes a scanner device's hardware record as Gson reads it from JSON: its id, the coordinator
 * status string, dates, OS version, serial number and an integer flag for the OOBE step. The
 * constants give the values the code compares these fields against. NEEDS_OOBE and OOBE_FINISHED
 * apply to needsOobe, and the COORDINATOR_STATUS_* strings apply to coordinatorStatus. The dates
 * are kept as the raw strings from the server.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScannerHardwareInformation implements Serializable {

    /**
     * Integer values expected in needsOobe; other integers are not named here.
     */
    public static final int NEEDS_OOBE = 1;
    public static final int OOBE_FINISHED = 2;

    public static final String STATUS_ONLINE = "ONLINE";
    /**
     * The constant's value differs from COORDINATOR_STATUS_SHUTTING_DOWN, so the two do not
     * compare equal.
     */
    public static final String STATUS_SHUTTING_DOWN = "SHUTTING_DONW";
    /**
     * Matches STATUS_ONLINE in value, so either constant equals an "ONLINE" status.
     */
    public static final String COORDINATOR_STATUS_ONLINE = "ONLINE";
    public static final String COORDINATOR_STATUS_OFFLINE = "OFFLINE";
    public static final String COORDINATOR_STATUS_OTA_FAILURE = "OTA_FAILURE";
    public static final String COORDINATOR_STATUS_SHUTTING_DOWN = "SHUTTING_DOWN";
    public static final String COORDINATOR_STATUS_NOT_SET = "NOT_SET";

    @SerializedName("id")
    private int id;
    @SerializedName("coordinatorStatus")
    private String coordinatorStatus;
    @SerializedName("firstUseDate")
    private String firstUseDate;
    @SerializedName("lastStatusUpdate")
    private String lastStatusUpdate;
    /**
     * Compared against NEEDS_OOBE and OOBE_FINISHED; Gson leaves it at 0 when the key is missing.
     */
    @SerializedName("needsOobe")
    private int needsOobe;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("serialNumber")
    private String serialNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @CoordinatorStatus
    public String getCoordinatorStatus() {
        return coordinatorStatus;
    }

    public void setCoordinatorStatus(@CoordinatorStatus String coordinatorStatus) {
        this.coordinatorStatus = coordinatorStatus;
    }

    public String getFirstUseDate() {
        return firstUseDate;
    }

    public void setFirstUseDate(String firstUseDate) {
        this.firstUseDate = firstUseDate;
    }

    public String getLastStatusUpdate() {
        return lastStatusUpdate;
    }

    public void setLastStatusUpdate(String lastStatusUpdate) {
        this.lastStatusUpdate = lastStatusUpdate;
    }

    public int getNeedsOobe() {
        return needsOobe;
    }

    public void setNeedsOobe(int needsOobe) {
        this.needsOobe = needsOobe;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Marks coordinator status strings on the getter and setter; source retention means it is gone
     * after compiling and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoordinatorStatus { }
}
