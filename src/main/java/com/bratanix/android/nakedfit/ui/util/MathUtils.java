package com.bratanix.android.nakedfit.ui.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of the values the cards and graphs show. Halves round up, e.g. 80.05 to one place
 * gives 80.1.
 */
public class MathUtils {

    public static float round(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * To one decimal place, as the cards show their values.
     */
    public static float round(float value) {
        return round(value, 1);
    }

    /**
     * The value with at most three decimal places and no trailing zeros, e.g. 0.8534 gives "0.853"
     * and 72.50 gives "72.5".
     */
    public static String roundValueToThree(float value) {
        return new BigDecimal(Float.toString(value)).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
