/*
 * Holds one key statistic for display: its KeyStatType, a float content, a unit string and an
 * up/down index taken from the four direction constants.
 */
package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

public class KeyStat implements Serializable {

    /**
     * Direction codes for upDownIndex: -1 down, 0 flat, 1 up, and -2 when no earlier data exists
     * to compare against. Measure declares the same four codes.
     */
    public static final int DECREASE_INDEX = -1;
    public static final int FLAT_INDEX = 0;
    public static final int INCREASE_INDEX = 1;
    public static final int NO_PAST_DATA_INDEX = -2;

    private KeyStatType type;
    private float content;
    private String unit;
    private int upDownIndex;

    /**
     * upDownIndex is stored as passed, with no check that it is one of the four codes.
     */
    public KeyStat(KeyStatType type, float content, String unit, int upDownIndex) {
        this.type = type;
        this.content = content;
        this.unit = unit;
        this.upDownIndex = upDownIndex;
    }

    public KeyStatType getType() {
        return type;
    }

    public float getContent() {
        return content;
    }

    public void setContent(float content) {
        this.content = content;

    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUpDownIndex() {
        return upDownIndex;
    }

    public void setUpDownIndex(int upDownIndex) {
        this.upDownIndex = upDownIndex;
    }
}
