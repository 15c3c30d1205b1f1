/*
 * Styles an MPAndroidChart LineChart and its line sets for one stats graph, and binds two
 * TextViews to the selection. setUpChartStyle sets up axes and touch and shows the first and last
 * raw values as a range. It also installs a listener that shows a tapped value and date and hides
 * the smooth lines. The set-up helpers style each line kind, and two of them store their set in
 * static fields that the listener toggles. The state is static, so a later call for another chart
 * replaces the sets an earlier chart's listener toggles.
 */
package com.bratanix.android.nakedfit.ui.util;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.UnitManager;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.ui.custom.ChartMarker;

import java.util.List;

public final class ChartUtils {

    /**
     * Recreated on every setUpChartStyle call and used by the listener to reformat entry dates.
     */
    private static DateUtilsThreeten mDateUtilsThreeten;

    /**
     * Smooth line sets registered by setUpValueChart and setUpSecondChart. The listener hides them
     * while a point is selected and shows them again on deselect.
     */
    private static LineDataSet mSmoothDataSet, mSecondSmoothDataSet;

    private ChartUtils() {
    }

    public static void setUpChartStyle(Context context, List<GraphItem> graphItemList, LineChart chart, TextView textView, TextView textViewSelected, String unit) {
        mDateUtilsThreeten = new DateUtilsThreeten();

        // Cleared even for an empty list, so setUpSecondChart must run after this method for its
        // set to be toggled.
        mSecondSmoothDataSet = null;

        // Nothing else is configured without items, and showLimitsValues below reads the first and
        // last item.
        if (graphItemList == null || graphItemList.isEmpty()) {
            return;
        }

        Description description = new Description();

        description.setText("");

        chart.setDescription(description);

        chart.getLegend().setEnabled(false);

        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        chart.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        chart.setClipBounds(null);

        chart.setScaleEnabled(true);

        chart.setPinchZoom(false);
        chart.setDragEnabled(true);

        chart.setHighlightPerTapEnabled(true);

        // This later call wins, so the chart ends with scaling off while dragging stays on.
        chart.setScaleEnabled(false);

        chart.getAxisRight().setEnabled(false);

        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setAxisLineColor(ContextCompat.getColor(context, android.R.color.black));

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(ContextCompat.getColor(context, android.R.color.transparent));
        chart.getXAxis().setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setAvoidFirstLastClipping(false);
        // X starts at 0 in one-unit steps, with half a unit of space before the first point and
        // one unit after the last.
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setSpaceMax(1);
        chart.getXAxis().setSpaceMin(0.5f);
        chart.getXAxis().setLabelCount(200);
        chart.getXAxis().setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.maison_neue_app_book)));

        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setGridColor(ContextCompat.getColor(context, R.color.gray_transparent));
        chart.getAxisLeft().setDrawLabels(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        chart.getAxisLeft().setTextSize(12);
        // The label at the axis minimum is blanked, since statsAxisValuesConfig sets that minimum
        // one data range below the lowest value. The comparison is an exact float match, and other
        // labels go through MathUtils.roundValueToThree.
        chart.getAxisLeft().setValueFormatter((value, axis) -> {
            if (axis.mAxisMinimum == value) {
                return "";
            } else {
                return MathUtils.roundValueToThree(value);
            }
        });

        // Shows the first-to-last range text before any point is selected.
        showLimitsValues(context, graphItemList, textView, textViewSelected, unit);

        // Clears any earlier highlight so a reused chart starts with nothing selected.
        chart.getOnTouchListener().setLastHighlighted(null);
        chart.highlightValues(null);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Uses the entry's y value directly, whereas the idle range text converts raw
                // stats with UnitManager.
                String value = MathUtils.roundValueToThree(e.getY()) + " " + unit;
                textView.setText(value);

                // Entry data is cast to a yyyy-MM-dd string and shown upper-cased in MMM d form.
                // Entries without data hide the date view.
                if (e.getData() != null) {
                    String text = mDateUtilsThreeten.changeFormatOfStringDate((String) e.getData(), "yyyy-MM-dd", "MMM d");
                    textViewSelected.setText(text.toUpperCase());
                    textViewSelected.setVisibility(View.VISIBLE);
                } else {
                    textViewSelected.setVisibility(View.GONE);
                }

                // Only sets styled as raw data can be highlighted, so the smooth lines are hidden
                // while a raw point is shown. mSmoothDataSet must already be set through
                // setUpValueChart.
                mSmoothDataSet.setVisible(false);

                if (mSecondSmoothDataSet != null) {
                    mSecondSmoothDataSet.setVisible(false);
                }
            }

            @Override
            public void onNothingSelected() {
                // Restores the range text and the smooth lines when the selection is cleared.
                showLimitsValues(context, graphItemList, textView, textViewSelected, unit);

                mSmoothDataSet.setVisible(true);

                if (mSecondSmoothDataSet != null) {
                    mSecondSmoothDataSet.setVisible(true);
                }
            }
        });

        ChartMarker mv = new ChartMarker(context);
        chart.setMarker(mv);
    }

    /**
     * Shared styling for every line kind. isRawData turns on circles, a dashed line and
     * highlighting, so only raw points respond to taps. Value, baseline and second lines stay
     * plain solid lines.
     */
    public static void dataSetConfig(Context context, LineDataSet dataSet, float lineWidth, int colorId, boolean isRawData) {
        dataSet.setLabel("");
        dataSet.setColor(ContextCompat.getColor(context, colorId));
        dataSet.setLineWidth(lineWidth);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(isRawData);
        dataSet.setHighLightColor(ContextCompat.getColor(context, R.color.blue_link));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.enableDashedHighlightLine(3f, 3f, 2f);
        dataSet.setFormLineWidth(1f);

        if (isRawData) {
            dataSet.enableDashedLine(3f, 3, 0f);
            dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            dataSet.setFormSize(15.f);
        }

        dataSet.setDrawCircles(isRawData);
        dataSet.setCircleRadius(3f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setCircleColorHole(ContextCompat.getColor(context, android.R.color.white));
        dataSet.setCircleColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Converts the first and last items' raw values to the unit, rounds them and fills the range
     * format string. It hides the date view, because no single point is selected.
     */
    private static void showLimitsValues(Context context, List<GraphItem> graphItemList, TextView textView, TextView textViewSelected, String unit) {
        textViewSelected.setVisibility(View.GONE);

        String value = context.getString(R.string.format_values_limits_graph,
                MathUtils.roundValueToThree(UnitManager.getValueFromUnit(graphItemList.get(0).getGraphStat().getRaw(), unit)),
                MathUtils.roundValueToThree(UnitManager.getValueFromUnit(graphItemList.get(graphItemList.size() - 1).getGraphStat().getRaw(), unit)));

        textView.setText(value + " " + unit);
    }

    public static void setUpValueChart(Context context, LineDataSet set) {
        dataSetConfig(context, set, 2f, R.color.blue_link, false);
        // Remembered so the selection listener can hide and show this line.
        mSmoothDataSet = set;
    }

    public static void setUpBaselineChart(Context context, LineDataSet set) {
        dataSetConfig(context, set, 1f, R.color.black, false);
    }

    public static void setUpRawChart(Context context, LineDataSet set) {
        dataSetConfig(context, set, 1f, R.color.gray_charts, true);
    }

    public static void setUpSecondChart(Context context, LineDataSet set) {
        dataSetConfig(context, set, 2f, R.color.blue_link_transparent, false);
        // Remembered for the listener, but setUpChartStyle resets it to null, so call this
        // afterwards.
        mSecondSmoothDataSet = set;
    }

    public static void statsAxisValuesConfig(LineChart mChart, LineDataSet dataSet) {
        // Pads the y axis by one full data range on each side, and the 0.0001 keeps the padding
        // above zero when all values are equal. For example, with yMin 70 and yMax 80 the range is
        // about 10, so the axis spans about 60 to 90.
        double range = 0.0001 + (dataSet.getYMax() - dataSet.getYMin());

        mChart.getAxisLeft().setAxisMinimum(dataSet.getYMin() - (float) range);
        mChart.getAxisLeft().setAxisMaximum(dataSet.getYMax() + (float) range);
        // Forces six evenly spaced labels that include both axis ends.
        mChart.getAxisLeft().setLabelCount(6, true);

        // The x axis ends at the largest x in this data set.
        mChart.getXAxis().setAxisMaximum(dataSet.getXMax());
    }
}
