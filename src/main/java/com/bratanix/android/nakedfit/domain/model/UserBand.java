/*
 * Holds a single body band measurement, a circumference and an integer position. Scan treats a
 * circumference of exactly 0 as a missing measurement.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBand implements Serializable {

    /**
     * A value of 0f makes Scan.hasAccurateMeasures reject the whole scan.
     */
    @SerializedName("circumference")
    private float mCircumference;
    @SerializedName("position")
    private int mPosition;

    public UserBand(float circumference, int position) {
        mCircumference = circumference;
        mPosition = position;
    }

    public float getCircumference() {
        return mCircumference;
    }

    public void setCircumference(float circumference) {
        mCircumference = circumference;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
