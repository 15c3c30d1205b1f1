/*
 * Holds one scan's graph record as Gson maps it from JSON using the keys in each @SerializedName:
 * scan code, creation strings, a timestamp, a scans-on-day count, an all-bands flag and one
 * GraphStat for each key stat and each body band. Each GraphStat is kept by reference, so setStats
 * changes the very objects passed to the constructor or built by Gson. setStats writes only the
 * raw half of every GraphStat and leaves value untouched. GraphManager.generateGraphs takes lists
 * of these records, together with a first and a latest scan.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GraphData implements Serializable {
    @SerializedName("scanCode")
    private String mScanCode;

    /**
     * Creation time is kept both as the strings createdAt and createdDay, stored as received with
     * no parsing here, and as the numeric createdTimestamp.
     */
    @SerializedName("createdAt")
    private String mCreatedAt;

    @SerializedName("createdDay")
    private String mCreatedDay;

    /**
     * Numeric creation time; this class does not fix its unit or relate it to the two strings.
     */
    @SerializedName("createdTimestamp")
    private long mCreatedTimestamp;

    /**
     * bfp, leanMass, fatMass and weight line up with the four KeyStatType constants; the band
     * fields that follow use the same JSON keys as the BandsTypes keys.
     */
    @SerializedName("bfp")
    private GraphStat mBfp;

    @SerializedName("leanMass")
    private GraphStat mLeanMass;

    @SerializedName("fatMass")
    private GraphStat mFatMass;

    @SerializedName("weight")
    private GraphStat mWeight;

    @SerializedName("calfLeft")
    private GraphStat mCalfLeft;

    @SerializedName("calfRight")
    private GraphStat mCalfRight;

    @SerializedName("chest")
    private GraphStat mChest;

    @SerializedName("hips")
    private GraphStat mHips;

    @SerializedName("lowerThighLeft")
    private GraphStat mLowerThighLeft;

    @SerializedName("lowerThighRight")
    private GraphStat mLowerThighRight;

    /**
     * Neck has a JSON key but no BandsTypes entry, and it is the only stat that setStats creates
     * when missing.
     */
    @SerializedName("neck")
    private GraphStat mNeck;

    @SerializedName("shoulder")
    private GraphStat mShoulder;

    @SerializedName("stomach")
    private GraphStat mStomach;

    @SerializedName("upperArmLeft")
    private GraphStat mUpperArmLeft;

    @SerializedName("upperArmRight")
    private GraphStat mUpperArmRight;

    @SerializedName("upperThighLeft")
    private GraphStat mUpperThighLeft;

    @SerializedName("upperThighRight")
    private GraphStat mUpperThighRight;

    @SerializedName("waist")
    private GraphStat mWaist;

    /**
     * Count stored from the scanOnDay constructor argument or the scansOnDay JSON key; nothing
     * here checks that it is positive.
     */
    @SerializedName("scansOnDay")
    private int mScansOnDay;

    /**
     * Read and written through hashAllBands and setHashAllBands rather than accessors named after
     * the field; its value is only stored, never derived from which band stats are present.
     */
    @SerializedName("hasAllBands")
    private boolean mHasAllBands;

    /**
     * Declared last but passed before scanOnDay in the constructor; its JSON key waistHip matches
     * the key of BandsTypes.WAIST_TO_HIP.
     */
    @SerializedName("waistHip")
    private GraphStat mWaistToHip;

    /**
     * Arguments are positional and many share the GraphStat type, so swapping two still compiles
     * and misassigns them silently. The stat order is bfp, leanMass, fatMass, weight, then the
     * bands alphabetically from calfLeft to waist, then waistToHip, scanOnDay and hasAllBands.
     * Null GraphStat arguments are accepted here but make setStats throw later, except for neck.
     */
    public GraphData(String scanCode, String createdAt, String createdDay, long createdTimestamp, GraphStat bfp, GraphStat leanMass, GraphStat fatMass, GraphStat weight, GraphStat calfLeft, GraphStat calfRight, GraphStat chest, GraphStat hips, GraphStat lowerThighLeft, GraphStat lowerThighRight, GraphStat neck, GraphStat shoulder, GraphStat stomach, GraphStat upperArmLeft, GraphStat upperArmRight, GraphStat upperThighLeft,
                     GraphStat upperThighRight, GraphStat waist, GraphStat waistToHip, int scanOnDay, boolean hasAllBands) {
        mScanCode = scanCode;
        mCreatedAt = createdAt;
        mCreatedDay = createdDay;
        mCreatedTimestamp = createdTimestamp;
        mBfp = bfp;
        mLeanMass = leanMass;
        mFatMass = fatMass;
        mWeight = weight;
        mCalfLeft = calfLeft;
        mCalfRight = calfRight;
        mChest = chest;
        mHips = hips;
        mLowerThighLeft = lowerThighLeft;
        mLowerThighRight = lowerThighRight;
        mNeck = neck;
        mShoulder = shoulder;
        mStomach = stomach;
        mUpperArmLeft = upperArmLeft;
        mUpperArmRight = upperArmRight;
        mUpperThighLeft = upperThighLeft;
        mUpperThighRight = upperThighRight;
        mWaist = waist;
        mScansOnDay = scanOnDay;
        mHasAllBands = hasAllBands;
        mWaistToHip = waistToHip;
    }

    public String getScanCode() {
        return mScanCode;
    }

    public void setScanCode(String scanCode) {
        this.mScanCode = scanCode;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public String getCreatedDay() {
        return mCreatedDay;
    }

    public void setCreatedDay(String createdDay) {
        this.mCreatedDay = createdDay;
    }

    public long getCreatedTimestamp() {
        return mCreatedTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.mCreatedTimestamp = createdTimestamp;
    }

    public GraphStat getBfp() {
        return mBfp;
    }

    public void setBfp(GraphStat bfp) {
        this.mBfp = bfp;
    }

    public GraphStat getLeanMass() {
        return mLeanMass;
    }

    public void setLeanMass(GraphStat leanMass) {
        this.mLeanMass = leanMass;
    }

    public GraphStat getFatMass() {
        return mFatMass;
    }

    public void setFatMass(GraphStat fatMass) {
        this.mFatMass = fatMass;
    }

    public GraphStat getWeight() {
        return mWeight;
    }

    public void setWeight(GraphStat weight) {
        this.mWeight = weight;
    }

    public GraphStat getCalfLeft() {
        return mCalfLeft;
    }

    public void setCalfLeft(GraphStat calfLeft) {
        this.mCalfLeft = calfLeft;
    }

    public GraphStat getCalfRight() {
        return mCalfRight;
    }

    public void setCalfRight(GraphStat calfRight) {
        this.mCalfRight = calfRight;
    }

    public GraphStat getChest() {
        return mChest;
    }

    public void setChest(GraphStat chest) {
        this.mChest = chest;
    }

    public GraphStat getHips() {
        return mHips;
    }

    public void setHips(GraphStat hips) {
        this.mHips = hips;
    }

    public GraphStat getLowerThighLeft() {
        return mLowerThighLeft;
    }

    public void setLowerThighLeft(GraphStat lowerThighLeft) {
        this.mLowerThighLeft = lowerThighLeft;
    }

    public GraphStat getLowerThighRight() {
        return mLowerThighRight;
    }

    public void setLowerThighRight(GraphStat lowerThighRight) {
        this.mLowerThighRight = lowerThighRight;
    }

    public GraphStat getNeck() {
        return mNeck;
    }

    public void setNeck(GraphStat neck) {
        this.mNeck = neck;
    }

    public GraphStat getShoulder() {
        return mShoulder;
    }

    public void setShoulder(GraphStat shoulder) {
        this.mShoulder = shoulder;
    }

    public GraphStat getStomach() {
        return mStomach;
    }

    public void setStomach(GraphStat stomach) {
        this.mStomach = stomach;
    }

    public GraphStat getUpperArmLeft() {
        return mUpperArmLeft;
    }

    public void setUpperArmLeft(GraphStat upperArmLeft) {
        this.mUpperArmLeft = upperArmLeft;
    }

    public GraphStat getUpperArmRight() {
        return mUpperArmRight;
    }

    public void setUpperArmRight(GraphStat upperArmRight) {
        this.mUpperArmRight = upperArmRight;
    }

    public GraphStat getUpperThighLeft() {
        return mUpperThighLeft;
    }

    public void setUpperThighLeft(GraphStat upperThighLeft) {
        this.mUpperThighLeft = upperThighLeft;
    }

    public GraphStat getUpperThighRight() {
        return mUpperThighRight;
    }

    public void setUpperThighRight(GraphStat upperThighRight) {
        this.mUpperThighRight = upperThighRight;
    }

    public GraphStat getWaist() {
        return mWaist;
    }

    public void setWaist(GraphStat waist) {
        this.mWaist = waist;
    }

    public int getScansOnDay() {
        return mScansOnDay;
    }

    public void setScansOnDay(int scansOnDay) {
        this.mScansOnDay = scansOnDay;
    }

    /**
     * Copies each float into the raw field of its GraphStat, in the same order as the
     * constructor's stats with waistToHip last; value fields are not touched. For example, passing
     * waist 80 sets getWaist().getRaw() to 80 while getWaist().getValue() keeps its old number.
     * Every stat except neck must be non-null. A null one throws NullPointerException, and the
     * stats set before it stay changed.
     */
    public void setStats(float bfp, float leanMass, float fatMass, float weight, float calfLeft, float calfRight,
                         float chest, float hips, float lowerThighLeft, float lowerThighRight, float neck, float shoulder,
                         float stomach, float upperArmLeft, float upperArmRight, float upperThighLeft,
                         float upperThighRight, float waist,float waistToHip) {
        mBfp.setRaw(bfp);

        mLeanMass.setRaw(leanMass);
        mFatMass.setRaw(fatMass);

        mWeight.setRaw(weight);

        mCalfLeft.setRaw(calfLeft);
        mCalfRight.setRaw(calfRight);

        mChest.setRaw(chest);
        mHips.setRaw(hips);

        mLowerThighLeft.setRaw(lowerThighLeft);
        mLowerThighRight.setRaw(lowerThighRight);

        // A missing neck is created with raw and value 0 so the call can go on; after it,
        // getNeck().getValue() is 0 until something sets it.
        if (mNeck == null) {
            mNeck = new GraphStat(0, 0);
        }
        mNeck.setRaw(neck);

        mShoulder.setRaw(shoulder);
        mStomach.setRaw(stomach);

        mUpperArmLeft.setRaw(upperArmLeft);
        mUpperArmRight.setRaw(upperArmRight);

        mUpperThighLeft.setRaw(upperThighLeft);
        mUpperThighRight.setRaw(upperThighRight);

        mWaist.setRaw(waist);

        mWaistToHip.setRaw(waistToHip);
    }

    /**
     * Returns the stored hasAllBands flag as parsed or constructed.
     */
    public boolean hashAllBands() {
        return mHasAllBands;
    }

    public void setHashAllBands(boolean hashAllBands) {
        this.mHasAllBands = hashAllBands;
    }

    public GraphStat getWaistToHip() {
        return mWaistToHip;
    }

    public void setWaistToHip(GraphStat waistToHip) {
        this.mWaistToHip = waistToHip;
    }
}
