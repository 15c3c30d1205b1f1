/*
 * Holds one body part measurement for display: a content value with its unit, a type string and,
 * when the six-argument constructor is used, an extra value with its own unit. It also keeps two
 * up/down direction indexes, one for each value. Only the units and the indexes can change after
 * construction.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;

import java.io.Serializable;

public class Measure implements Serializable {

    /**
     * Values meant for the type field; type is a free string, and neither constructor checks it
     * against these.
     */
    public static final String TYPE_SINGLE = "Single";
    public static final String TYPE_DOUBLE = "Double";

    /**
     * Same direction codes as KeyStat: -1 down, 0 flat, 1 up, and -2 for no earlier data.
     */
    public static final int DECREASE_INDEX = -1;
    public static final int FLAT_INDEX = 0;
    public static final int INCREASE_INDEX = 1;
    public static final int NO_PAST_DATA_INDEX = -2;

    private BodyPart bodyPart;
    private double content;
    private String unit;
    private String type;
    private double extraContent;
    private String extraUnit;

    /**
     * Set only through setters and start at 0, which equals FLAT_INDEX, so an unset measure reads
     * as flat rather than as NO_PAST_DATA_INDEX.
     */
    private int upDownIndex1;
    private int upDownIndex2;

    /**
     * Leaves extraContent at 0 and extraUnit null, and both direction indexes at 0.
     */
    public Measure(BodyPart bodyPart, double content, String unit, String type) {
        this.bodyPart = bodyPart;
        this.content = content;
        this.unit = unit;
        this.type = type;
    }

    public Measure(BodyPart bodyPart, double content, String unit, String type, double extraContent, String extraUnit) {
        this.bodyPart = bodyPart;
        this.content = content;
        this.unit = unit;
        this.type = type;
        this.extraContent = extraContent;
        this.extraUnit = extraUnit;

    }

    public BodyPart getBodyPart() {
        return bodyPart;
    }

    public double getContent() {
        return content;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public double getExtraContent() {
        return extraContent;
    }

    public String getExtraUnit() {
        return extraUnit;
    }


    /**
     * Units can be changed after construction, while the body part, both contents and the type
     * have no setters.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setExtraUnit(String extraUnit) {
        this.extraUnit = extraUnit;
    }

    public int getUpDownIndex1() {
        return upDownIndex1;
    }

    public void setUpDownIndex1(int upDownIndex1) {
        this.upDownIndex1 = upDownIndex1;
    }

    public int getUpDownIndex2() {
        return upDownIndex2;
    }

    public void setUpDownIndex2(int upDownIndex2) {
        this.upDownIndex2 = upDownIndex2;
    }
}
