package com.bratanix.android.nakedfit.domain.manager;

import com.bratanix.android.nakedfit.ui.util.UnitUtils;

/**
 * The backend keeps every body value in metric: weights in kilograms, sizes in centimetres. This
 * turns them into the user's unit system and names the unit symbol of each system.
 */
public class UnitManager {

    public static final String KILOGRAMS = "kg";
    public static final String POUNDS = "lbs";
    public static final String CENTIMETERS = "cm";
    public static final String INCHES = "in";

    private static final float CENTIMETERS_PER_INCH = 2.54f;

    /**
     * Named as the user's unit is stored ("METRIC" or "IMPERIAL"), so valueOf(user.getUnit())
     * finds it.
     */
    public enum UnitSystem {
        METRIC, IMPERIAL
    }

    public enum UnitType {
        SIZE, WEIGHT
    }

    public static String getUnitForTypeAndSystem(UnitType type, UnitSystem system) {
        if (system == UnitSystem.IMPERIAL) {
            return type == UnitType.SIZE ? INCHES : POUNDS;
        }
        return type == UnitType.SIZE ? CENTIMETERS : KILOGRAMS;
    }

    /**
     * A metric value shown in the given unit symbol: pounds and inches are converted, any other
     * symbol ("kg", "cm", "%" or none) keeps the value.
     */
    public static float getValueFromUnit(float value, String unit) {
        if (POUNDS.equals(unit)) {
            return UnitUtils.getLbsFromKilograms(value);
        } else if (INCHES.equals(unit)) {
            return value / CENTIMETERS_PER_INCH;
        }
        return value;
    }

    /**
     * A metric value of the given type in the user's unit system, whatever the case of its name.
     */
    public static double getValue(String userUnit, UnitType type, double value) {
        if (UnitSystem.IMPERIAL.name().equalsIgnoreCase(userUnit)) {
            return getValueFromUnit((float) value, getUnitForTypeAndSystem(type, UnitSystem.IMPERIAL));
        }
        return value;
    }
}
