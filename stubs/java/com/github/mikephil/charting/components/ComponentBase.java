// Stand-in for MPAndroidChart's ComponentBase (v3.0 API, as this app calls it): what every chart
// component keeps. The stand-in LineChart also hands one out as its legend, which it does not draw.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Whether a component is drawn, and the colour, size (dp) and typeface of its text.
 */
public class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;
    protected Typeface mTypeface;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** The shared paint, set up for this component's text. */
    protected Paint textPaint(float density) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize * density);
        mPaint.setTypeface(mTypeface);
        return mPaint;
    }
}
