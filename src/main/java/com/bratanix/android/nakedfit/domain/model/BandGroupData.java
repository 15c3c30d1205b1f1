/*
 * Holds string key names for band group and band segment fields; the class has only constants and
 * no instance state.
 */
package com.bratanix.android.nakedfit.domain.model;

public class BandGroupData {
    public static final String GROUP_KEY = "bandGroupKey";

    public static final String SEGMENT_ID = "bandSegmentId";
    public static final String POSITION = "position";
    public static final String SEGMENT_KEY = "bandSegmentKey";
    public static final String CIRCUMFERENCE = "circumference";
}
