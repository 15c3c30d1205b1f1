/*
 * Serializable pair of a ratio and a value, which Gson maps to the JSON keys ratio and value.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BandsCalculated implements Serializable {
    @SerializedName("ratio")
    private double mRatio;

    @SerializedName("value")
    private double mValue;

    /**
     * Takes floats but stores them widened to double, so values with more than float precision can
     * only come from the setters or from Gson.
     */
    public BandsCalculated(float _ratio, float _value) {
        mRatio = _ratio;
        mValue = _value;
    }

    public double getRatio() {
        return mRatio;
    }

    public void setRatio(double _ratio) {
        mRatio = _ratio;
    }

    public double getValue() {
        return mValue;
    }

    public void setValue(double _value) {
        mValue = _value;
    }
}
