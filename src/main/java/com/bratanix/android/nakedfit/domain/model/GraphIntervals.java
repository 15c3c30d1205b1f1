/*
 * Lists graph intervals, each carrying a fixed int returned by getValue; the values rise in
 * declaration order, from 1 up to 10000.
 */
package com.bratanix.android.nakedfit.domain.model;

public enum GraphIntervals {
    FIRST_INTERVAL(1),
    SECOND_INTERVAL(3),
    THIRD_INTERVAL(6),
    BASELINE(1000),
    ALL(10000);

    private int mValue;

    GraphIntervals(int _value) {
        mValue = _value;
    }

    public int getValue() {
        return mValue;
    }
}
