// Stand-in for MPAndroidChart's Highlight (v3.0 API, as this app calls it): which entry of which
// data set is highlighted.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted entry: its x and y values and the index of its data set in the chart's data.
 */
public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
