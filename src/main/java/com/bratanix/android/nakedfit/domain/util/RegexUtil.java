package com.bratanix.android.nakedfit.domain.util;

/**
 * The password pattern puts * between whole-input anchors, so zero characters also match.
 */
public final class RegexUtil {
    /**
     * Format password: only letters and symbols in ASCII table.
     */
    public static final String FORMAT_PASSWORD = "\\A\\p{ASCII}*\\z";

    private RegexUtil() {

    }
}
