/*
 * Converts kilograms to pounds by one fixed factor: 70 kg gives about 154.32 lbs.
 */
package com.bratanix.android.nakedfit.ui.util;

/**
 * Unit conversions of single values.
 */
public class UnitUtils {

    private static final float POUNDS_PER_KILOGRAM = 2.20462f;

    public static float getLbsFromKilograms(float kilograms) {
        return kilograms * POUNDS_PER_KILOGRAM;
    }
}
