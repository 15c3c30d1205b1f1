/*
 * Lists the body bands, each tying a key string, an Android string resource id and a fixed English
 * label.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.R;

public enum BandsTypes {
    /**
     * Each key equals a JSON key in GraphData, such as waistHip for the waist-to-hip stat, so the
     * key can name the matching band field.
     */
    WAIST_TO_HIP("waistHip", R.string.compare_waist_to_hip, "Waist-to-Hip"),
    SHOULDER("shoulder", R.string.compare_shoulders, "Shoulder"),
    CHEST("chest", R.string.compare_chest, "Chest"),
    WAIST("waist", R.string.compare_waist, "Waist"),
    STOMACH("stomach", R.string.compare_stomach, "Stomach"),
    HIPS("hips", R.string.compare_hips, "Hips"),
    UPPER_THIGH_LEFT("upperThighLeft", R.string.compare_left_upper, "Left Upper Thigh"),
    UPPER_THIGH_RIGHT("upperThighRight", R.string.compare_right_upper, "Right Upper Thigh"),
    LOWER_THIGH_LEFT("lowerThighLeft", R.string.compare_left_lower, "Left Lower Thigh"),
    LOWER_THIGH_RIGHT("lowerThighRight", R.string.compare_right_lower, "Right Lower Thigh"),
    CALF_LEFT("calfLeft", R.string.compare_left_calf, "Left Calf"),
    CALF_RIGHT("calfRight", R.string.compare_right_calf, "Right Calf"),
    UPPER_ARM_LEFT("upperArmLeft", R.string.compare_left_bicep, "Left Bicep"),
    UPPER_ARM_RIGHT("upperArmRight", R.string.compare_right_bicep, "Right Bicep");

    private String mKey;
    private int mId;
    private String mLabel;

    BandsTypes(String _key, int _id, String _label) {
        mKey = _key;
        mId = _id;
        mLabel = _label;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Each enum constant is one shared instance, so setKey and setId change the key or id for
     * every user of that constant in the running process.
     */
    public void setKey(String _key) {
        mKey = _key;
    }

    public int getId() {
        return mId;
    }

    public void setId(int _id) {
        mId = _id;
    }

    /**
     * The label is fixed English text and separate from the localized string behind getId.
     */
    public String getLabel() {
        return mLabel;
    }
}
