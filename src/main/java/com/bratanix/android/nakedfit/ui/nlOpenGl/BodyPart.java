/*
 * Lists the measurable body regions. Each constant holds a key and display label, a second key and
 * label for "Double" regions (null for "Single" ones), a string resource id and a calculated-value
 * flag. Of all the constants, only WAIST_TO_HIP sets that flag.
 */
package com.bratanix.android.nakedfit.ui.nlOpenGl;

import com.bratanix.android.nakedfit.R;

public enum BodyPart {


    WAIST_TO_HIP("waistHip", "Waist-to-Hip", null, null, "Single", R.string.measure_waist_to_hip,true),
    SHOULDERS("shoulder", "Shoulder", null, null, "Single", R.string.measure_shoulders,false),
    CHEST("chest", "Chest", null, null, "Single", R.string.measure_chest,false),
    ARMS("upperArmRight", "Right Arm", "upperArmLeft", "Left Arm", "Double", R.string.measure_arm,false),
    WAIST("waist", "Waist", null, null, "Single", R.string.measure_waist,false),
    STOMACH("stomach", "Stomach", null, null, "Single", R.string.measure_stomach,false),
    HIPS("hips", "Hip", null, null, "Single", R.string.measure_hips,false),
    UPPER_THIGH("upperThighRight", "R. Upper Thigh", "upperThighLeft", "L. Upper Thigh", "Double", R.string.measure_upper_thigh,false),
    LOWER_THIGH("lowerThighRight", "R. Lower Thigh", "lowerThighLeft", "L. Lower Thigh", "Double", R.string.measure_lower_thigh,false),
    CALVES("calfRight", "Right Calf", "calfLeft", "Left Calf", "Double", R.string.measure_calves,false);

    /**
     * For paired regions, name and label hold the right side and name2 and label2 hold the left.
     * The second pair is null whenever type is "Single".
     */
    private String name, label, name2, label2, type;
    private boolean mIsCalculatedValue;
    /**
     * Holds an R.string resource id rather than text, so it must be resolved through a Context
     * before display.
     */
    private int mIndividualName;


    /**
     * Arguments map in order to first key, first label, second key, second label, type, resource
     * id and calculated flag.
     */
    BodyPart(String name, String label, String name2, String label2, String type, int individualNameId,boolean isCalculatedValue) {
        this.name = name;
        this.label = label;
        this.name2 = name2;
        this.label2 = label2;
        this.type = type;
        this.mIndividualName = individualNameId;
        this.mIsCalculatedValue = isCalculatedValue;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null for every "Single" constant, so check getType or null before using it.
     */
    public String getName2() {
        return name2;
    }

    public String getLabel2() {
        return label2;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the resource id, not the resolved string.
     */
    public int getIndividualName() {
        return mIndividualName;
    }

    public boolean isCalculatedValue() {
        return mIsCalculatedValue;
    }
}
