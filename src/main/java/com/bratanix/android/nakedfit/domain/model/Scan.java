/*
 * Carries one body scan as Gson reads it from JSON: the body measures, band maps, storage data and
 * status strings. Its one piece of logic is isAccurate, which weighs the viewer's Role against the
 * scan's own values to decide whether its results count as complete. A scan with no flag set, a
 * zero mass, zero body fat or zero weight, or a zero band circumference fails that check unless
 * the user's role asks to show all measurements.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Scan implements Serializable {

    /**
     * Status strings a scan may carry; no code in this class reads or assigns them.
     */
    public static final String STATUS_PROCESSING = "PROCESSING";
    public static final String STATUS_COMPLETED = "COMPLETED";
    public static final String STATUS_DELETED = "DELETED";
    @SerializedName("scanId")
    private Integer id = 0;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("hardwareId")
    private Integer hardwareId;
    @SerializedName("captureId")
    private Integer captureId;
    @SerializedName("scanCode")
    private String scanCode;
    @SerializedName("weight")
    private float weight;
    @SerializedName("height")
    private float height;
    @SerializedName("volume")
    private int volume;
    @SerializedName("formulaId")
    private int formulaId;
    @SerializedName("scanStatus")
    private String scanStatus;
    @SerializedName("annotations")
    private String annotations;
    @SerializedName("status")
    private String status;
    /**
     * Kept as an int here, unlike Role's boolean research flag.
     */
    @SerializedName("researchUser")
    private int researchUser;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("bfp")
    private float bfp;
    @SerializedName("leanMass")
    private float leanMass;
    @SerializedName("fatMass")
    private float fatMass;
    /**
     * Has a getter but no setter, so it is only filled by deserialization.
     */
    @SerializedName("s3")
    private ScanS3Data s3;
    /**
     * Raw band data keyed by name, each entry a map of untyped values left as Gson parsed them.
     */
    @SerializedName("bands")
    private HashMap<String, HashMap<String, Object>> bandsData;
    @SerializedName("calculatedBands")
    private HashMap<String, BandsCalculated> mCalculatedBands;
    @SerializedName("userBands")
    private HashMap<String, UserBand> mUserBands;
    /**
     * Must be true for hasAccurateMeasures to pass, whatever the numeric fields hold.
     */
    @SerializedName("hasAllBands")
    private boolean mHasAllBands;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(Integer hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Integer getCaptureId() {
        return captureId;
    }

    public void setCaptureId(Integer captureId) {
        this.captureId = captureId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(int formulaId) {
        this.formulaId = formulaId;
    }

    public String getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getAnnotations() {
        return annotations;
    }

    public void setAnnotations(String annotations) {
        this.annotations = annotations;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getResearchUser() {
        return researchUser;
    }

    public void setResearchUser(int researchUser) {
        this.researchUser = researchUser;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public float getBfp() {
        return bfp;
    }

    public void setBfp(float bfp) {
        this.bfp = bfp;
    }

    public float getLeanMass() {
        return leanMass;
    }

    public void setLeanMass(float leanMass) {
        this.leanMass = leanMass;
    }

    public float getFatMass() {
        return fatMass;
    }

    public void setFatMass(float fatMass) {
        this.fatMass = fatMass;
    }

    public ScanS3Data getS3() {
        return s3;
    }

    public HashMap<String, HashMap<String, Object>> getBandsData() {
        return bandsData;
    }

    public void setBandsData(HashMap<String, HashMap<String, Object>> bandsData) {
        this.bandsData = bandsData;
    }

    /**
     * Returns an empty scan marked with id -1, a sentinel that can be told apart from a scan with
     * the default id 0.
     */
    public static Scan defaultBaseline() {
        Scan scan = new Scan();
        scan.setId(-1);
        return scan;
    }

    /**
     * A null user yields true, and so does a role with showAllMeasurements set; a user with no
     * roles or with that flag off gets the result of hasAccurateMeasures.
     */
    public boolean isAccurate(User user) {
        boolean isAccurate = true;
        if (user != null) {
            if (user.getRoles() == null) {
                isAccurate = hasAccurateMeasures();
            } else if (!user.getRoles().isShowAllMeasurements()) {
                isAccurate = hasAccurateMeasures();
            }
        }
        return isAccurate;
    }

    /**
     * Example: hasAllBands true, weight 80, bfp 20, fat 16, lean 64 gives true, but one user band
     * with circumference 0 turns it false. A null or empty mUserBands map leaves the result true
     * once the scalar checks pass.
     */
    private boolean hasAccurateMeasures() {
        boolean result = false;

        // Exact comparison with 0f: any nonzero value, even a tiny or negative one, passes.
        if (mHasAllBands && getLeanMass() != 0f && getBfp() != 0f && getFatMass() != 0f && getWeight() != 0f) {
            result = true;
            if (mUserBands != null) {
                for (Map.Entry<String, UserBand> entry : mUserBands.entrySet()) {
                    if (entry.getValue().getCircumference() == 0f) {
                        result = false;
                        // One zero band is enough to fail the scan, so scanning stops at the first
                        // one.
                        break;
                    }
                }
            }
        }

        return result;
    }

    public HashMap<String, UserBand> getUserBands() {
        return mUserBands;
    }

    public void setUserBands(HashMap<String, UserBand> userBands) {
        this.mUserBands = userBands;
    }


    /**
     * Looks the band up by the region's key; returns null when the map is absent or has no entry
     * for that key.
     */
    public UserBand getUserBandByRegion(BandsTypes region) {
        if (mUserBands != null) {
            return mUserBands.get(region.getKey());
        }
        return null;
    }

    public HashMap<String, BandsCalculated> getCalculatedBands() {
        return mCalculatedBands;
    }

    public void setCalculatedBands(HashMap<String, BandsCalculated> calculatedBands) {
        this.mCalculatedBands = calculatedBands;
    }

    public boolean isHasAllBands() {
        return mHasAllBands;
    }

    public void setHasAllBands(boolean hasAllBands) {
        this.mHasAllBands = hasAllBands;
    }
}
