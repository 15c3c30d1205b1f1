/*
 * Draws one card's history chart and keeps its tab state. bindView must run first to bind the
 * views and store the activity, title and unit; then a setGraph overload supplies the data and
 * draws. Every path ends in showInterval, which recolors the interval tabs, sorts the front band's
 * items for the chosen interval by creation time, and builds the line data sets. The interval tabs
 * only change mInterval, and the right/left toggles only change which maps are mGraph and
 * mOtherGraph, before redrawing.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.UnitManager;
import com.bratanix.android.nakedfit.domain.manager.implementation.GraphManagerImpl;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.ui.util.ChartUtils;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Fills the graph of an expanded card: one interval at a time (the tabs), each scan's measured
 * value as dashed points with the trend line over them, and for the baseline interval the
 * baseline's value as a flat line. A card of a pair of bands (an arm, a thigh, a calf) also has
 * right and left sections; the band not shown is drawn as a faint second trend line.
 */
public class GraphHelper {

    @BindView(R.id.layoutGraph_chart)
    LineChart mLineChart;
    @BindView(R.id.graphLayout_firstSectionTv)
    TextView mFirstSectionTextView;
    @BindView(R.id.graphLayout_secondSectionTv)
    TextView mSecondSectionTextView;
    @BindView(R.id.graphLayout_thirdSectionTv)
    TextView mThirdSectionTextView;
    @BindView(R.id.graphLayout_baseLineSectionTv)
    TextView mBaselineSectionTextView;
    @BindView(R.id.graphLayout_allSectionTv)
    TextView mAllSectionTextView;
    @BindView(R.id.graphLayout_firstDateTv)
    TextView mFirstDateTextView;
    @BindView(R.id.graphLayout_secondDateTv)
    TextView mSecondDateTextView;
    @BindView(R.id.graphLayout_graphContainerLl)
    LinearLayout mGraphContainerLinearLayout;
    @BindView(R.id.graphLayout_lockContainerLl)
    LinearLayout mLockContainerLinearLayout;
    @BindView(R.id.graph_layout_empty_description)
    TextView mEmptyDescription;
    @BindView(R.id.graph_layout_value_selected_tv)
    TextView mSelectedValueTextView;
    @BindView(R.id.graph_layout_date_selected_tv)
    TextView mSelectedDateTextView;
    @BindView(R.id.graph_layout_section_left_tv)
    TextView mSectionLeftTextView;
    @BindView(R.id.graph_layout_section_right_tv)
    TextView mSectionRightTextView;
    @BindView(R.id.graph_layout_section_container)
    LinearLayout mSectionsContainerLinearLayout;
    @BindView(R.id.graph_layout_underline_left_view)
    View mUnderlineLeftView;
    @BindView(R.id.graph_layout_underline_right_view)
    View mUnderlineRightView;
    @BindColor(R.color.black_graph)
    int mBlackNakedColor;
    @BindColor(R.color.blue_link)
    int mLightBlueColor;
    @BindDrawable(R.drawable.ic_graph_baseline)
    Drawable mGraphBaselineIcon;

    /**
     * One formatter shared by both date labels.
     */
    private final DateUtilsThreeten mDateUtilsThreeten = new DateUtilsThreeten();

    private Activity mActivity;
    private String mTitle;
    private String mUnit;
    /**
     * The two band maps of a paired card, kept so the section toggles can swap which one is in
     * front.
     */
    private HashMap<GraphIntervals, List<GraphItem>> mRightGraph;
    private HashMap<GraphIntervals, List<GraphItem>> mLeftGraph;
    /**
     * The map drawn as points and trend line; null is treated as having no scans.
     */
    private HashMap<GraphIntervals, List<GraphItem>> mGraph;
    /**
     * The map drawn as the faint line; null for a one-band graph, so nothing extra is drawn.
     */
    private HashMap<GraphIntervals, List<GraphItem>> mOtherGraph;
    /**
     * The selected tab, kept across band switches so the interval stays the same.
     */
    private GraphIntervals mInterval;

    /**
     * Binds the graph views of the card; the values are drawn in the given unit.
     */
    public void bindView(View card, Activity activity, String title, String unit) {
        // Fills the @BindView, @BindColor and @BindDrawable fields from the card, so the colors
        // and the icon below are ready.
        ButterKnife.bind(this, card);
        mActivity = activity;
        mTitle = title;
        mUnit = unit;
        // Puts the baseline icon at the start of the baseline tab's text.
        mBaselineSectionTextView.setCompoundDrawablesWithIntrinsicBounds(mGraphBaselineIcon, null, null, null);
    }

    /**
     * A graph with one band, opened on its first interval.
     */
    public void setGraph(HashMap<GraphIntervals, List<GraphItem>> graph) {
        // A single band has no right/left toggle.
        mSectionsContainerLinearLayout.setVisibility(View.GONE);
        mGraph = graph;
        // Cleared so a band shown earlier does not appear here as a faint line.
        mOtherGraph = null;
        showInterval(GraphIntervals.FIRST_INTERVAL);
    }

    /**
     * A graph of two bands, opened on the front one's section (GraphManagerImpl.RIGHT_SECTION or
     * LEFT_SECTION) and its first interval.
     */
    public void setGraph(HashMap<GraphIntervals, List<GraphItem>> frontGraph, HashMap<GraphIntervals, List<GraphItem>> otherGraph,
                         int frontSection) {
        // Any section other than RIGHT_SECTION counts as left.
        boolean rightInFront = frontSection == GraphManagerImpl.RIGHT_SECTION;
        mRightGraph = rightInFront ? frontGraph : otherGraph;
        mLeftGraph = rightInFront ? otherGraph : frontGraph;
        mSectionsContainerLinearLayout.setVisibility(View.VISIBLE);
        // Set before showSection, which redraws at mInterval instead of taking an interval.
        mInterval = GraphIntervals.FIRST_INTERVAL;
        showSection(rightInFront);
    }

    @OnClick(R.id.graphLayout_firstSectionTv)
    void onFirstSectionClick() {
        showInterval(GraphIntervals.FIRST_INTERVAL);
    }

    @OnClick(R.id.graphLayout_secondSectionTv)
    void onSecondSectionClick() {
        showInterval(GraphIntervals.SECOND_INTERVAL);
    }

    @OnClick(R.id.graphLayout_thirdSectionTv)
    void onThirdSectionClick() {
        showInterval(GraphIntervals.THIRD_INTERVAL);
    }

    @OnClick(R.id.graphLayout_baseLineSectionTv)
    void onBaselineSectionClick() {
        showInterval(GraphIntervals.BASELINE);
    }

    @OnClick(R.id.graphLayout_allSectionTv)
    void onAllSectionClick() {
        showInterval(GraphIntervals.ALL);
    }

    @OnClick(R.id.graph_layout_container_left_ll)
    void onSectionLeftSelected() {
        showSection(false);
    }

    @OnClick(R.id.graph_layout_container_right_ll)
    void onSectionRightSelected() {
        showSection(true);
    }

    private void showSection(boolean right) {
        // The chosen band goes in front and the other becomes the faint line.
        mGraph = right ? mRightGraph : mLeftGraph;
        mOtherGraph = right ? mLeftGraph : mRightGraph;
        // INVISIBLE keeps the unused underline's space, so the toggle does not shift.
        mUnderlineRightView.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
        mUnderlineLeftView.setVisibility(right ? View.INVISIBLE : View.VISIBLE);
        mSectionRightTextView.setTextColor(right ? mLightBlueColor : mBlackNakedColor);
        mSectionLeftTextView.setTextColor(right ? mBlackNakedColor : mLightBlueColor);
        // Redraws at the current interval after a band switch.
        showInterval(mInterval);
    }

    /**
     * Draws the interval, or shows why there is nothing to draw: too few scans for any graph, or
     * no scan in that interval.
     */
    private void showInterval(GraphIntervals interval) {
        // Stored first so getTabColor highlights the new tab in the lines below.
        mInterval = interval;
        mFirstSectionTextView.setTextColor(getTabColor(GraphIntervals.FIRST_INTERVAL));
        mSecondSectionTextView.setTextColor(getTabColor(GraphIntervals.SECOND_INTERVAL));
        mThirdSectionTextView.setTextColor(getTabColor(GraphIntervals.THIRD_INTERVAL));
        mBaselineSectionTextView.setTextColor(getTabColor(GraphIntervals.BASELINE));
        mAllSectionTextView.setTextColor(getTabColor(GraphIntervals.ALL));

        // A fresh sorted copy; the lists inside the map keep their order.
        List<GraphItem> items = getChronological(mGraph, interval);
        boolean empty = items.isEmpty();
        mLockContainerLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mGraphContainerLinearLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            // A missing or empty map means no graph at all (too few scans, named by mTitle); a map
            // with data but none in this interval gets the interval message.
            mEmptyDescription.setText(mGraph == null || mGraph.isEmpty()
                    ? mActivity.getString(R.string.graph_empty_description_few_scans, mTitle)
                    : mActivity.getString(R.string.graph_empty_description_interval));
            return;
        }

        // The oldest and newest days label the two ends of the chart.
        mFirstDateTextView.setText(getDayLabel(items.get(0)));
        mSecondDateTextView.setText(getDayLabel(items.get(items.size() - 1)));
        ChartUtils.setUpChartStyle(mActivity, items, mLineChart, mSelectedValueTextView, mSelectedDateTextView, mUnit);

        List<LineDataSet> dataSets = new ArrayList<>();
        // Measured values come first; the baseline takes its first point and the axis setup reads
        // this set.
        LineDataSet rawDataSet = getDataSet(items, true);
        ChartUtils.setUpRawChart(mActivity, rawDataSet);
        dataSets.add(rawDataSet);
        LineDataSet valueDataSet = getDataSet(items, false);
        ChartUtils.setUpValueChart(mActivity, valueDataSet);
        dataSets.add(valueDataSet);
        if (interval == GraphIntervals.BASELINE) {
            List<Entry> baseline = new ArrayList<>();
            // The oldest measured value in this interval, already converted to mUnit, drawn flat
            // from index 0 to the last index. For example, 4 scans whose first measured value is
            // 30.0 give points (0, 30.0) and (3, 30.0).
            float baselineValue = rawDataSet.getValues().get(0).getY();
            baseline.add(new Entry(0, baselineValue, null));
            baseline.add(new Entry(items.size() - 1, baselineValue, null));
            LineDataSet baselineDataSet = new LineDataSet(baseline, "");
            ChartUtils.setUpBaselineChart(mActivity, baselineDataSet);
            dataSets.add(baselineDataSet);
        }
        // The other band is sorted and indexed on its own, so its points line up with the front
        // band's by position, not by date.
        List<GraphItem> otherItems = getChronological(mOtherGraph, interval);
        if (!otherItems.isEmpty()) {
            LineDataSet secondDataSet = getDataSet(otherItems, false);
            ChartUtils.setUpSecondChart(mActivity, secondDataSet);
            dataSets.add(secondDataSet);
        }

        // Replaces the data of an earlier interval or band; invalidate then redraws.
        mLineChart.setData(new LineData(dataSets.toArray(new LineDataSet[0])));
        ChartUtils.statsAxisValuesConfig(mLineChart, rawDataSet);
        mLineChart.invalidate();
    }

    /**
     * The interval's items, oldest first, so that time runs from left to right.
     */
    private static List<GraphItem> getChronological(HashMap<GraphIntervals, List<GraphItem>> graph, GraphIntervals interval) {
        // A missing map or interval gives an empty list, which showInterval shows as empty.
        List<GraphItem> items = new ArrayList<>();
        if (graph != null && graph.get(interval) != null) {
            items.addAll(graph.get(interval));
        }
        // Ordered by createdAt; items with equal times keep their list order, since
        // Collections.sort is stable.
        Collections.sort(items, (first, second) -> first.getCreatedAt().compareTo(second.getCreatedAt()));
        return items;
    }

    /**
     * The selected tab is blue, the others black.
     */
    private int getTabColor(GraphIntervals interval) {
        return interval == mInterval ? mLightBlueColor : mBlackNakedColor;
    }

    /**
     * One entry per scan, in the graph's unit: its measured value, or its trend value. The
     * measured points carry their day ("yyyy-MM-dd"), which the chart shows when one is picked.
     */
    private LineDataSet getDataSet(List<GraphItem> items, boolean raw) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            GraphItem item = items.get(i);
            // x is the item's index in the sorted list, not its date.
            float value = raw ? item.getGraphStat().getRaw() : item.getGraphStat().getValue();
            // Only the measured points carry the day as entry data.
            entries.add(new Entry(i, UnitManager.getValueFromUnit(value, mUnit), raw ? item.getCreatedDay() : null));
        }
        return new LineDataSet(entries, "");
    }

    private String getDayLabel(GraphItem item) {
        // Turns the yyyy-MM-dd day into the "MMM d" pattern, upper-cased.
        return mDateUtilsThreeten.changeFormatOfStringDate(item.getCreatedDay(), "yyyy-MM-dd", "MMM d").toUpperCase();
    }
}
