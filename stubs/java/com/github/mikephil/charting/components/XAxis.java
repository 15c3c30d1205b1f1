// Stand-in for MPAndroidChart's XAxis (v3.0 API, as this app calls it): the horizontal axis, drawn
// below the chart's content.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The x axis: vertical grid lines, the axis line along the content's bottom and the labels under it.
 */
public class XAxis extends AxisBase {

    /** Where the axis is drawn; this stand-in draws it at the bottom. */
    public enum XAxisPosition {
        BOTTOM
    }

    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
    }

    /** Keeps the first and last labels inside the chart's bounds. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    /** The height the labels need below the content. */
    public float getRequiredHeight(float density) {
        return mEnabled && mDrawLabels ? (mTextSize + 4f) * density : 0f;
    }

    public void draw(Canvas canvas, RectF content, float density) {
        if (!mEnabled) {
            return;
        }
        float[] values = labelValues();
        float scale = content.width() / (mAxisMaximum - mAxisMinimum);
        if (mDrawGridLines) {
            Paint paint = linePaint(mGridColor, density);
            for (float value : values) {
                float x = content.left + (value - mAxisMinimum) * scale;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (mDrawAxisLine) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint(mAxisLineColor, density));
        }
        if (mDrawLabels) {
            for (float value : values) {
                String text = labelText(value);
                Paint paint = textPaint(density);
                float half = paint.measureText(text) / 2f;
                float x = content.left + (value - mAxisMinimum) * scale;
                if (mAvoidFirstLastClipping) {
                    x = Math.max(half, Math.min(canvas.getWidth() - half, x));
                }
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, x, content.bottom + (mTextSize + 2f) * density, paint);
            }
        }
    }
}
