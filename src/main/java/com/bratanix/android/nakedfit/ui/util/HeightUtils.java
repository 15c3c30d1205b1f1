package com.bratanix.android.nakedfit.ui.util;

import android.util.Pair;

/**
 * Heights in centimetres and their feet-and-inches text. The imperial choices run inch by inch
 * from 3' 0" to 7' 11"; the metric ones span the same range in whole centimetres.
 */
public class HeightUtils {

    private static final double CENTIMETERS_PER_INCH = 2.54;
    private static final int MIN_INCHES = 36;
    private static final int MAX_INCHES = 95;

    public static int getMinValue() {
        return toCentimeters(MIN_INCHES);
    }

    public static int getMaxValue() {
        return toCentimeters(MAX_INCHES);
    }

    /**
     * One row per inch: the height in centimetres (Integer) and its text (String), e.g. 178 and
     * 5' 10".
     */
    public static Pair[] getCentimetersFootsTable() {
        Pair[] table = new Pair[MAX_INCHES - MIN_INCHES + 1];
        for (int inches = MIN_INCHES; inches <= MAX_INCHES; inches++) {
            table[inches - MIN_INCHES] = new Pair<>(toCentimeters(inches), formatInches(inches));
        }
        return table;
    }

    /**
     * The texts of getCentimetersFootsTable, row for row.
     */
    public static String[] getInchesDisplayedValues() {
        String[] values = new String[MAX_INCHES - MIN_INCHES + 1];
        for (int inches = MIN_INCHES; inches <= MAX_INCHES; inches++) {
            values[inches - MIN_INCHES] = formatInches(inches);
        }
        return values;
    }

    /**
     * A height in centimetres in feet and inches, rounded to the nearest inch: 178 gives 5' 10".
     */
    public static String getHightInFoots(int centimeters) {
        return formatInches((int) Math.round(centimeters / CENTIMETERS_PER_INCH));
    }

    private static int toCentimeters(int inches) {
        return (int) Math.round(inches * CENTIMETERS_PER_INCH);
    }

    private static String formatInches(int inches) {
        return (inches / 12) + "' " + (inches % 12) + "\"";
    }
}
