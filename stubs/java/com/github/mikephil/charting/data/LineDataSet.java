// Stand-in for MPAndroidChart's LineDataSet (v3.0 API, as this app calls it): the entries of one
// line with their style; it draws itself for the stand-in LineChart.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of a chart: its entries (in x order, as given), their bounds, the line, circle and
 * highlight style, and whether it is shown. Sizes are in dp.
 */
public class LineDataSet {

    private final List<Entry> mValues;
    private float mXMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;

    private int mColor = Color.rgb(64, 128, 255);
    private float mLineWidth = 1f;
    private DashPathEffect mDashPathEffect;
    private boolean mDrawValues = true;
    private boolean mDrawCircles = true;
    private float mCircleRadius = 4f;
    private float mCircleHoleRadius = 2f;
    private int mCircleColorHole = Color.WHITE;
    private int mCircleColor = Color.rgb(64, 128, 255);
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.GRAY;
    private DashPathEffect mHighlightDashPathEffect;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mVisible = true;

    /**
     * The label argument is dropped here, whereas MPAndroidChart keeps it as the set's label for
     * the legend.
     */
    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        for (Entry e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /** The legend's label; this stand-in draws no legend. */
    public void setLabel(String label) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setCircleHoleRadius(float holeRadius) {
        mCircleHoleRadius = holeRadius;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    /** Legend form settings; this stand-in draws no legend. */
    public void setFormLineWidth(float formLineWidth) {
    }

    /**
     * Like setFormSize below, this stores nothing here, whereas MPAndroidChart keeps the value for
     * drawing the set's form in the legend.
     */
    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
    }

    public void setFormSize(float formSize) {
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Draws the line through the entries, then their circles and values, mapping values to pixels
     * through valueToPixel. A hidden or empty set draws nothing.
     */
    public void draw(Canvas canvas, Matrix valueToPixel, Paint paint, float density) {
        if (!mVisible || mValues.isEmpty()) {
            return;
        }
        float[] points = new float[mValues.size() * 2];
        for (int i = 0; i < mValues.size(); i++) {
            points[2 * i] = mValues.get(i).getX();
            points[2 * i + 1] = mValues.get(i).getY();
        }
        valueToPixel.mapPoints(points);

        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mColor);
        paint.setStrokeWidth(mLineWidth * density);
        paint.setPathEffect(mDashPathEffect);
        canvas.drawPath(path, paint);

        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9f * density);
        DecimalFormat format = new DecimalFormat("0.##");
        for (int i = 0; i < points.length; i += 2) {
            if (mDrawCircles) {
                paint.setColor(mCircleColor);
                canvas.drawCircle(points[i], points[i + 1], mCircleRadius * density, paint);
                if (mCircleHoleRadius > 0 && mCircleHoleRadius < mCircleRadius) {
                    paint.setColor(mCircleColorHole);
                    canvas.drawCircle(points[i], points[i + 1], mCircleHoleRadius * density, paint);
                }
            }
            if (mDrawValues) {
                paint.setColor(mColor);
                canvas.drawText(format.format(mValues.get(i / 2).getY()), points[i],
                        points[i + 1] - (mCircleRadius + 3f) * density, paint);
            }
        }
    }

    /**
     * Draws the highlight indicator of entry: a vertical line through the content and, when
     * enabled, a horizontal one.
     */
    public void drawHighlight(Canvas canvas, Entry entry, Matrix valueToPixel, RectF content, Paint paint, float density) {
        float[] point = {entry.getX(), entry.getY()};
        valueToPixel.mapPoints(point);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mHighLightColor);
        paint.setStrokeWidth(density);
        paint.setPathEffect(mHighlightDashPathEffect);
        canvas.drawLine(point[0], content.top, point[0], content.bottom, paint);
        if (mDrawHorizontalHighlightIndicator) {
            canvas.drawLine(content.left, point[1], content.right, point[1], paint);
        }
        paint.setPathEffect(null);
    }
}
