package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * One reminder card of the scan flow: its kind and the bullet points it lists. Passed to the
 * reminder pages as a Serializable argument.
 */
public class Reminder implements Serializable {

    /**
     * The kinds of reminder card; each kind has its own image, title and animation.
     */
    public enum Type {
        BATTERY, SCANNING, LIGHTING, CLOTHING, HAIR, POSE, ROUTINE
    }

    private Type mType;
    private List<ReminderBullet> mBullets;

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public List<ReminderBullet> getBullets() {
        return mBullets;
    }

    public void setBullets(List<ReminderBullet> bullets) {
        mBullets = bullets;
    }
}
