package com.bratanix.android.nakedfit.ui.util;

/**
 * Text helpers for the values the backend keeps in upper-case keys and for initials.
 */
public class StringUtils {

    /**
     * An upper-case key as a label: "TRANS_MALE" gives "Trans male". Null stays null.
     */
    public static String formatAllCapsString(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        String words = value.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /**
     * The first character of the text, upper-cased, or "" for a null or empty text.
     */
    public static String getFirstLetter(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return value.substring(0, 1).toUpperCase();
    }
}
