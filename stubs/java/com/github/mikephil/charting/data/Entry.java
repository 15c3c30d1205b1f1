// Stand-in for MPAndroidChart's Entry (v3.0 API, as this app calls it): one point of a data set.
package com.github.mikephil.charting.data;

/**
 * One point: its x and y values and an optional object the caller attaches to it.
 */
public class Entry {

    private final float mX;
    private final float mY;
    private final Object mData;

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}
