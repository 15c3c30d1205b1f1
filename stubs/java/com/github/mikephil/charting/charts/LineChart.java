// Stand-in for MPAndroidChart's LineChart (v3.0 API, as this app calls it): a View that keeps its
// data, axes and settings, draws each shown data set as a plain line, and lets a tap highlight the
// nearest entry and report it to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A line chart. The axes take their range from all data sets (shown or hidden) unless the caller
 * sets it; the highlighted entries are drawn with their indicator lines and the marker. Zoom and
 * drag settings are taken, but this chart neither zooms nor pans.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ComponentBase mLegend = new ComponentBase();
    private final ChartTouchListener mTouchListener = new ChartTouchListener();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContentRect = new RectF();
    private final Matrix mValueToPixel = new Matrix();

    private Description mDescription = new Description();
    private LineData mData;
    private Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mHighlightPerTapEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /**
     * The legend here is a plain ComponentBase that onDraw never draws, unlike MPAndroidChart,
     * where getLegend returns its Legend and the chart draws it.
     */
    public ComponentBase getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /**
     * Does nothing in this stub, unlike MPAndroidChart, where it turns zooming on both axes on or
     * off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub; in MPAndroidChart it makes a pinch zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored in this stub; in MPAndroidChart it allows dragging the chart once zoomed.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public ChartTouchListener getOnTouchListener() {
        return mTouchListener;
    }

    /** Highlights the given entries, or none for null or empty, without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        // Unlike MPAndroidChart, which also hands the first highlight (or null) to the touch
        // listener as its last highlight, this stub leaves that one as it was, so a later tap on a
        // programmatically highlighted entry selects it again instead of clearing it.
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (!prepare(density)) {
            // With no data or no entries this stub draws nothing at all, whereas MPAndroidChart
            // draws its no-data text when there is no data.
            return;
        }
        if (mDrawGridBackground) {
            mPaint.reset();
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        mXAxis.draw(canvas, mContentRect, density);
        mAxisLeft.draw(canvas, mContentRect, density, true);
        mAxisRight.draw(canvas, mContentRect, density, false);
        for (LineDataSet set : mData.getDataSets()) {
            set.draw(canvas, mValueToPixel, mPaint, density);
        }
        if (mIndicesToHighlight != null) {
            for (Highlight high : mIndicesToHighlight) {
                Entry entry = entryFor(high);
                if (entry == null || !mData.getDataSets().get(high.getDataSetIndex()).isVisible()) {
                    continue;
                }
                mData.getDataSets().get(high.getDataSetIndex())
                        .drawHighlight(canvas, entry, mValueToPixel, mContentRect, mPaint, density);
                if (mMarker != null) {
                    float[] point = {entry.getX(), entry.getY()};
                    mValueToPixel.mapPoints(point);
                    mMarker.draw(canvas, point[0], point[1]);
                }
            }
        }
        mDescription.draw(canvas, mContentRect, density);
    }

    /**
     * Computes the axes' ranges, the content area and the value-to-pixel mapping; false when there
     * is no entry to show.
     */
    private boolean prepare(float density) {
        if (mData == null) {
            return false;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getValues().isEmpty()) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (xMin > xMax) {
            return false;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float pad = 8f * density;
        mContentRect.set(pad + mAxisLeft.getRequiredWidth(density), pad,
                getWidth() - pad - mAxisRight.getRequiredWidth(density),
                getHeight() - pad - mXAxis.getRequiredHeight(density));
        mValueToPixel.setTranslate(-mXAxis.mAxisMinimum, -mAxisLeft.mAxisMaximum);
        mValueToPixel.postScale(mContentRect.width() / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum),
                -mContentRect.height() / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum));
        mValueToPixel.postTranslate(mContentRect.left, mContentRect.top);
        return true;
    }

    /** The entry a highlight names, or null when the data no longer holds it. */
    private Entry entryFor(Highlight high) {
        List<LineDataSet> sets = mData == null ? null : mData.getDataSets();
        if (sets == null || high.getDataSetIndex() < 0 || high.getDataSetIndex() >= sets.size()) {
            return null;
        }
        for (Entry entry : sets.get(high.getDataSetIndex()).getValues()) {
            if (entry.getX() == high.getX() && entry.getY() == high.getY()) {
                return entry;
            }
        }
        return null;
    }

    /** The entry of a shown, highlightable set nearest to the pixel (x, y), or null. */
    private Highlight highlightAt(float x, float y) {
        if (!prepare(getResources().getDisplayMetrics().density)) {
            return null;
        }
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        float[] point = new float[2];
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (Entry entry : set.getValues()) {
                point[0] = entry.getX();
                point[1] = entry.getY();
                mValueToPixel.mapPoints(point);
                double distance = Math.hypot(point[0] - x, point[1] - y);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return nearest;
    }

    /** Highlights high (or nothing for null) and tells the listener. */
    private void selectValue(Highlight high) {
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entryFor(high), high);
            }
        }
        invalidate();
    }

    /**
     * Turns taps into highlights: a tap selects the nearest entry; a tap on the entry selected last,
     * or where no entry can be highlighted, clears the selection.
     */
    public class ChartTouchListener implements View.OnTouchListener {

        private Highlight mLastHighlighted;
        private float mDownX;
        private float mDownY;

        public void setLastHighlighted(Highlight high) {
            mLastHighlighted = high;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = event.getX();
                mDownY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - mDownX, event.getY() - mDownY)
                    <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (mHighlightPerTapEnabled) {
                    Highlight high = highlightAt(event.getX(), event.getY());
                    if (high == null || isSame(high, mLastHighlighted)) {
                        mLastHighlighted = null;
                        selectValue(null);
                    } else {
                        mLastHighlighted = high;
                        selectValue(high);
                    }
                }
                performClick();
            }
            return true;
        }

        private boolean isSame(Highlight a, Highlight b) {
            return b != null && a.getDataSetIndex() == b.getDataSetIndex() && a.getX() == b.getX() && a.getY() == b.getY();
        }
    }
}
