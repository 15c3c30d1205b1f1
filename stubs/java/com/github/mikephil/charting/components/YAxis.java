// Stand-in for MPAndroidChart's YAxis (v3.0 API, as this app calls it): a vertical axis with its
// labels outside the chart's content.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A y axis (left or right): horizontal grid lines, the axis line along the content's side and the
 * labels beside it.
 */
public class YAxis extends AxisBase {

    /** Where the labels are drawn; this stand-in draws them outside the content. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    /** The width the labels need beside the content; call after {@link #calculate}. */
    public float getRequiredWidth(float density) {
        if (!mEnabled || !mDrawLabels) {
            return 0f;
        }
        float width = 0f;
        Paint paint = textPaint(density);
        for (float value : labelValues()) {
            width = Math.max(width, paint.measureText(labelText(value)));
        }
        return width + 4f * density;
    }

    public void draw(Canvas canvas, RectF content, float density, boolean leftSide) {
        if (!mEnabled) {
            return;
        }
        float[] values = labelValues();
        float scale = content.height() / (mAxisMaximum - mAxisMinimum);
        if (mDrawGridLines) {
            Paint paint = linePaint(mGridColor, density);
            for (float value : values) {
                float y = content.bottom - (value - mAxisMinimum) * scale;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        float side = leftSide ? content.left : content.right;
        if (mDrawAxisLine) {
            canvas.drawLine(side, content.top, side, content.bottom, linePaint(mAxisLineColor, density));
        }
        if (mDrawLabels) {
            for (float value : values) {
                String text = labelText(value);
                Paint paint = textPaint(density);
                paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float y = content.bottom - (value - mAxisMinimum) * scale + mTextSize * density / 3f;
                canvas.drawText(text, leftSide ? side - 4f * density : side + 4f * density, y, paint);
            }
        }
    }
}
