package com.bratanix.android.nakedfit.ble.domain.model;

import java.util.concurrent.TimeUnit;

/**
 * Scale charging time created to map every percentage to minutes
 */

public enum ScaleChargingTime {

    SCALE_DRAINED(0, 50, 50),
    SCALE_1_PERCENT(1, 25, 25),
    SCALE_2_PERCENT(2, 20, 20),
    SCALE_3_PERCENT(3, 15, 15),
    SCALE_4_PERCENT(4, 10, 15),
    SCALE_5_PERCENT(5, 0, 15);

    private int mPercentageCharged;
    private int mTimeForCharge;
    private int mTextMinutes;
    public static final TimeUnit TIME_UNIT = TimeUnit.MINUTES;

    ScaleChargingTime(int percentage, int minutes, int textMinutes) {
        mPercentageCharged = percentage;
        mTimeForCharge = minutes;
        mTextMinutes = textMinutes;
    }

    public int getPercentageCharged() {
        return mPercentageCharged;
    }

    public int getTimeForCharge() {
        return mTimeForCharge;
    }

    public int getTextMinutes() {
        return mTextMinutes;
    }

    /**
     * Changes the shared enum constant, so every later caller in the process sees the new value.
     */
    public void setTextMinutes(int textMinutes) {
        mTextMinutes = textMinutes;
    }

    /**
     * Return the current time object for a percentage charged
     *
     * @param percentage - percentage to calculate the time of charging for Scale
     * @return Time object that can be used to get how much time it takes for the scale to charge
     */
    public static ScaleChargingTime getCurrentTime(int percentage) {
        // Values 0 to 4 match exactly. Anything from 5 up returns SCALE_5_PERCENT on the first
        // pass, and a negative value falls through to it as well. Example: 3 gives 15 minutes, 40
        // gives 0.
        for (ScaleChargingTime time : ScaleChargingTime.values()) {
            if (time.mPercentageCharged == percentage) {
                return time;
            } else if (percentage >= SCALE_5_PERCENT.mPercentageCharged) {
                return SCALE_5_PERCENT;
            }
        }
        return SCALE_5_PERCENT;
    }
}
