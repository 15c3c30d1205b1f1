/*
 * Holds one before/after comparison row: a CompareStatsManager.CompareStatType, the two float
 * values, a string resource id for the stat's name and a unit string. The emptyBefore and
 * emptyAfter flags start false and are set apart from the values, so a caller can mark a side as
 * missing while its float keeps whatever was passed. The stat type and name id have no setters and
 * stay fixed once built.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.ui.activities.body_model.managers.CompareStatsManager;

public class CompareStat {

    private CompareStatsManager.CompareStatType statType;
    private float beforeValue;
    private int idStatName;
    private float afterValue;
    private String unit;

    /**
     * Stays false until setEmptyBefore is called; the constructor never sets it, even when
     * beforeValue is 0.
     */
    private boolean emptyBefore = false;

    private boolean emptyAfter = false;

    /**
     * Argument order is before value, name id, then after value; the two floats sit on either side
     * of the int, so a swap of before and after still compiles.
     */
    public CompareStat(CompareStatsManager.CompareStatType statType, float beforeValue, int idStatName, float afterValue, String unit) {
        this.statType = statType;
        this.beforeValue = beforeValue;
        this.idStatName = idStatName;
        this.afterValue = afterValue;
        this.unit = unit;
    }

    public CompareStatsManager.CompareStatType getStatType() {
        return statType;
    }

    public float getBeforeValue() {
        return beforeValue;
    }

    public void setBeforeValue(float beforeValue) {
        this.beforeValue = beforeValue;
    }

    public int getIdStatName() {
        return idStatName;
    }

    public float getAfterValue() {
        return afterValue;
    }

    public void setAfterValue(float afterValue) {
        this.afterValue = afterValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isEmptyBefore() {
        return emptyBefore;
    }

    public void setEmptyBefore(boolean emptyBefore) {
        this.emptyBefore = emptyBefore;
    }

    public boolean isEmptyAfter() {
        return emptyAfter;
    }

    public void setEmptyAfter(boolean emptyAfter) {
        this.emptyAfter = emptyAfter;
    }
}
