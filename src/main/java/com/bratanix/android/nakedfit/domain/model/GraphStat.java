/*
 * Pairs a raw float with a value float for one graphed stat; Gson reads and writes them under the
 * keys raw and value.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GraphStat implements Serializable {

    @SerializedName("raw")
    private float mRaw;

    @SerializedName("value")
    private float mValue;

    public GraphStat(float _raw, float _value) {
        mRaw = _raw;
        mValue = _value;
    }

    public float getRaw() {
        return mRaw;
    }

    /**
     * GraphData.setStats updates only this raw field, so value keeps whatever it was built or
     * parsed with.
     */
    public void setRaw(float raw) {
        this.mRaw = raw;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        this.mValue = value;
    }
}
