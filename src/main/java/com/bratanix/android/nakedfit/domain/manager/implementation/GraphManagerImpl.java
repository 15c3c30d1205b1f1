/*
 * Builds time-windowed chart series of body measurements from a list of per-scan GraphData
 * records. generateGraphs must run first. It keeps the list and overwrites the stats of entries
 * dated on the baseline day with the baseline scan's values. It then sorts the entries into
 * buckets in mValuesBySection, keyed by GraphIntervals: ALL, BASELINE and up to three month-based
 * windows. getKeyStatGraph and getMeasureGraph then read those buckets and turn each entry into a
 * GraphItem carrying one chosen stat, so their results reflect only the latest generateGraphs
 * call.
 */
package com.bratanix.android.nakedfit.domain.manager.implementation;

import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.model.BandsTypes;
import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.GraphStat;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphManagerImpl implements GraphManager {

    /**
     * These select the side for paired limbs. RIGHT_SECTION picks the right-hand stat, and any
     * other value passed to the sided lookup picks the left. NONE_SECTION routes getGraph to the
     * unsided key-stat or body-part lookups instead.
     */
    public static final int RIGHT_SECTION = 0;
    public static final int LEFT_SECTION = 1;
    public static final int NONE_SECTION = -1;

    /**
     * With fewer entries than this, generateGraphs fills no buckets at all, so every getter then
     * returns an empty map.
     */
    private static final int MIN_DAYS_WITH_SCANS = 4;

    private DateUtilsThreeten mDateUtilsThreeten;

    /**
     * This is the caller's list itself, not a copy, and setBaselineOnGraphData writes into its
     * elements.
     */
    private List<GraphData> mGraphData;
    /**
     * A key appears only once an entry has been added to its bucket. Each list keeps the input
     * order until getGraph reverses its output.
     */
    private HashMap<GraphIntervals, List<GraphData>> mValuesBySection;
    private String mUnit;

    public GraphManagerImpl(DateUtilsThreeten dateUtilsThreeten) {
        mDateUtilsThreeten = dateUtilsThreeten;
        mGraphData = new ArrayList<>();
        mValuesBySection = new HashMap<>();
    }

    /**
     * The buckets are cleared on every call, even when the input is too short to refill them, so
     * series from an earlier call never survive.
     */
    @Override
    public void generateGraphs(Scan currentScan, Scan baselineScan, List<GraphData> graphData) {
        mGraphData = graphData;
        mValuesBySection.clear();
        if (mGraphData != null && !mGraphData.isEmpty() && mGraphData.size() >= MIN_DAYS_WITH_SCANS) {
            // The three date flags read only dates, so the stat overwrite below does not change
            // them. isBaselineBySecondScan is true when the baseline shares a day with element 0
            // of the list, so it depends on the order the caller supplies.
            boolean isBaselineBySecondScan = isBaselineFirstScan(baselineScan, mGraphData);
            boolean isBaselineCurrentScan = isBaselineCurrentScan(baselineScan, currentScan);
            boolean isBaselineFutureScan = isBaselineFutureScan(baselineScan, currentScan);
            // Baseline-day entries are patched before the stream below copies them into buckets,
            // so the series show the baseline scan's own values on that day.
            setBaselineOnGraphData(baselineScan);

            // Each entry passes through the filters in order. An entry dated after the current
            // scan's day, or one for which hashAllBands is false, goes no further. The two middle
            // filters always return true and exist only to add entries to ALL and BASELINE as a
            // side effect.
            Observable.fromIterable(mGraphData)
                    .filter((graphData1) -> !mDateUtilsThreeten.isAfterOnDay(graphData1.getCreatedAt(),
                            currentScan.getCreatedAt()))
                    .filter(GraphData::hashAllBands)
                    .filter((graphData1) -> {
                        // ALL is filled only when the baseline is not on the same day as the first
                        // list entry.
                        if (!isBaselineBySecondScan) {
                            addItemToSection(GraphIntervals.ALL,
                                    graphData1);
                        }
                        return true;
                    })
                    .filter((graphData1) -> {
                        // If the baseline is on an earlier day than the current scan, every entry
                        // from the baseline day on is added. If the baseline is on the current
                        // scan's day, entries are added only when it is also the first entry's
                        // day. A baseline after the current day adds nothing.
                        if (!isBaselineCurrentScan && !isBaselineFutureScan) {
                            addToBaselineGraph(graphData1, baselineScan);
                        } else if (isBaselineBySecondScan && isBaselineCurrentScan) {
                            addToBaselineGraph(graphData1, baselineScan);
                        }
                        return true;
                    })
                    .filter(graphData1 -> {
                        // THIRD_INTERVAL is built only when the baseline falls on the first
                        // entry's day. A false return from any interval filter drops the entry, so
                        // it never reaches the SECOND or FIRST filters after it.
                        if (isBaselineBySecondScan) {
                            return addGraphItem(GraphIntervals.THIRD_INTERVAL,
                                    currentScan,
                                    graphData1);
                        }
                        return true;
                    })
                    .filter(graphData1 -> addGraphItem(GraphIntervals.SECOND_INTERVAL,
                            currentScan,
                            graphData1))
                    .filter(graphData1 -> addGraphItem(GraphIntervals.FIRST_INTERVAL,
                            currentScan,
                            graphData1))
                    .subscribe();
        }
    }

    /**
     * Returns one list per non-empty bucket, with each GraphItem holding the stat for keyStatType.
     * An unmatched type gives items whose stat is null.
     */
    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getKeyStatGraph(KeyStatType keyStatType) {
        return getGraph(keyStatType, null, NONE_SECTION);
    }

    /**
     * This is the unsided lookup, so only the parts handled by the two-argument getGraphStat
     * produce a stat; any other part gives items with a null stat.
     */
    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart) {
        return getGraph(null, bodyPart, NONE_SECTION);
    }

    /**
     * A section equal to NONE_SECTION falls back to the unsided lookup. RIGHT_SECTION reads
     * right-hand stats, and any other value reads left-hand ones.
     */
    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart,
                                                                    int section) {
        return getGraph(null, bodyPart, section);
    }

    /**
     * When section is NONE_SECTION, a non-null keyStatType takes precedence over bodyPart. Null
     * entries are skipped, and each list is reversed, so items come out in the opposite order to
     * the input list.
     */
    private HashMap<GraphIntervals, List<GraphItem>> getGraph(KeyStatType keyStatType,
                                                              BodyPart bodyPart, int section) {
        HashMap<GraphIntervals, List<GraphItem>> graphIntervalsListHashMap = new HashMap<>();
        List<GraphItem> graphItemList;
        for (Map.Entry<GraphIntervals, List<GraphData>> values: mValuesBySection.entrySet()) {
            if (values.getValue() != null && !values.getValue().isEmpty()) {
                graphItemList = new ArrayList<>();
                for (GraphData graphData: values.getValue()) {
                    if (graphData != null) {
                        graphItemList.add(getGraphStatData(graphData,
                                keyStatType, bodyPart, section));
                    }
                }
                Collections.reverse(graphItemList);
                graphIntervalsListHashMap.put(values.getKey(), graphItemList);
            }
        }
        return graphIntervalsListHashMap;
    }

    /**
     * Compares by calendar day. get(0) would throw on an empty list, but generateGraphs only calls
     * this after its size check.
     */
    private boolean isBaselineFirstScan(Scan baselineScan, List<GraphData> graphData) {
        return mDateUtilsThreeten.isSameDate(baselineScan.getCreatedAt(),
                graphData.get(0).getCreatedAt());
    }

    private boolean isBaselineCurrentScan(Scan baselineScan, Scan currentScan) {
        return mDateUtilsThreeten.isSameDate(baselineScan.getCreatedAt(),
                currentScan.getCreatedAt());
    }

    /**
     * True when the baseline falls on a later day than the current scan.
     */
    private boolean isBaselineFutureScan(Scan baselineScan, Scan currentScan) {
        return mDateUtilsThreeten.isAfterOnDay(baselineScan.getCreatedAt(),
                currentScan.getCreatedAt());
    }

    /**
     * The cutoff is the scan date moved back by graphIntervals.getValue() months. An entry on
     * cutoff day D is kept, while one on D minus one day returns false, which stops that entry in
     * the caller's filter chain.
     */
    private Boolean addGraphItem(GraphIntervals graphIntervals, Scan scan, GraphData graphData) {
        String date6MonthAgo = mDateUtilsThreeten.getDateMonthsAgo(graphIntervals.getValue(),
                scan.getCreatedAt());
        if (mDateUtilsThreeten.isBeforeOnDay(graphData.getCreatedAt(), date6MonthAgo) &&
                !mDateUtilsThreeten.isSameDate(graphData.getCreatedAt(), date6MonthAgo)) {
            return false;
        }
        addItemToSection(graphIntervals, graphData);
        return true;
    }

    /**
     * isAfter is paired with isSameDate so that entries on the baseline day itself also join
     * BASELINE.
     */
    private void addToBaselineGraph(GraphData graphData, Scan baselineScan) {
        if (mDateUtilsThreeten.isAfter(graphData.getCreatedAt(), baselineScan.getCreatedAt())
                || mDateUtilsThreeten.isSameDate(graphData.getCreatedAt(), baselineScan.getCreatedAt())) {
            addItemToSection(GraphIntervals.BASELINE, graphData);
        }
    }

    /**
     * Creates a bucket's list on first use, so a key only ever maps to a list with at least one
     * entry.
     */
    private void addItemToSection(GraphIntervals graphIntervals, GraphData graphData) {
        if (!mValuesBySection.containsKey(graphIntervals)) {
            mValuesBySection.put(graphIntervals, new ArrayList<>());
        }
        mValuesBySection.get(graphIntervals).add(graphData);
    }

    /**
     * Mutates the matching GraphData objects inside the caller's list. Errors in the chain are
     * logged through LogDNA rather than thrown.
     */
    private void setBaselineOnGraphData(Scan baselineScan) {
        Observable.fromIterable(mGraphData)
                .filter((graphData) -> mDateUtilsThreeten.isSameDate(baselineScan.getCreatedAt(),
                        graphData.getCreatedAt()))
                .filter(GraphData::hashAllBands)
                .subscribe((graphData) -> changeGraphDataValues(graphData, baselineScan),
                        e -> LogDNA.e("GraphManagerImpl- Error on setBaselineOnGraphData: ", e));
    }

    /**
     * Copies getBfp, lean mass, fat mass, weight and the band circumferences into the entry in
     * setStats' parameter order. The position between LOWER_THIGH_RIGHT and SHOULDER gets 0.0F
     * instead of a band value. Each getUserBandByRegion result is dereferenced directly, so the
     * baseline scan must hold a band for every listed region.
     */
    private void changeGraphDataValues(GraphData graphData, Scan baselineScan) {
        graphData.setStats(baselineScan.getBfp(),
                baselineScan.getLeanMass(),
                baselineScan.getFatMass(),
                baselineScan.getWeight(),
                baselineScan.getUserBandByRegion(BandsTypes.CALF_LEFT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.CALF_RIGHT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.CHEST)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.HIPS)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.LOWER_THIGH_LEFT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.LOWER_THIGH_RIGHT)
                        .getCircumference(),
                0.0F,
                baselineScan.getUserBandByRegion(BandsTypes.SHOULDER)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.STOMACH)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.UPPER_ARM_LEFT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.UPPER_ARM_RIGHT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.UPPER_THIGH_LEFT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.UPPER_THIGH_RIGHT)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.WAIST)
                        .getCircumference(),
                baselineScan.getUserBandByRegion(BandsTypes.WAIST_TO_HIP)
                        .getCircumference());
    }

    /**
     * Copies the identity and date fields, then picks one stat. With NONE_SECTION, the key-stat
     * lookup wins if keyStatType is set, and otherwise the unsided body-part lookup is used. Any
     * other value uses the sided lookup. Returns null only for a null entry.
     */
    private GraphItem getGraphStatData(GraphData graphData, KeyStatType keyStatType,
                                       BodyPart bodyPart, int leftSection) {
        if (graphData != null) {
            GraphItem graphItem = new GraphItem();

            graphItem.setScanCode(graphData.getScanCode());
            graphItem.setCreatedAt(graphData.getCreatedAt());
            graphItem.setCreatedDay(graphData.getCreatedDay());
            graphItem.setCreatedTimestamp(graphData.getCreatedTimestamp());

            if (leftSection == NONE_SECTION) {
                if (keyStatType != null) {
                    graphItem.setGraphStat(getGraphStat(graphData, keyStatType));
                } else {
                    graphItem.setGraphStat(getGraphStat(graphData, bodyPart));
                }
            } else {
                graphItem.setGraphStat(getGraphStat(graphData, bodyPart, leftSection));
            }

            return graphItem;
        }
        return null;
    }

    /**
     * A null type, or any type outside the four handled cases, gives null.
     */
    private GraphStat getGraphStat(GraphData graphData, KeyStatType keyStatType) {
        if (keyStatType != null) {
            switch (keyStatType) {
                case BODY_FAT:
                    return graphData.getBfp();
                case WEIGHT:
                    return graphData.getWeight();
                case LEAN_MASS:
                    return graphData.getLeanMass();
                case FAT_MASS:
                    return graphData.getFatMass();
            }
        }
        return null;
    }

    /**
     * Only the parts listed here have an unsided stat; a sided part such as ARMS gives null.
     */
    private GraphStat getGraphStat(GraphData graphData, BodyPart bodyPart) {
        if (bodyPart != null) {
            switch (bodyPart) {
                case WAIST_TO_HIP:
                    return graphData.getWaistToHip();
                case SHOULDERS:
                    return graphData.getShoulder();
                case CHEST:
                    return graphData.getChest();
                case WAIST:
                    return graphData.getWaist();
                case STOMACH:
                    return graphData.getStomach();
                case HIPS:
                    return graphData.getHips();
            }
        }
        return null;
    }

    /**
     * A leftSection equal to RIGHT_SECTION reads the right limb, while LEFT_SECTION or any other
     * value reads the left. Parts without sides give null.
     */
    private GraphStat getGraphStat(GraphData graphData, BodyPart bodyPart,
                                   @SectionsBody int leftSection) {
        if (bodyPart != null) {
            switch (bodyPart) {
                case ARMS:
                    return leftSection == RIGHT_SECTION ? graphData.getUpperArmRight() :
                            graphData.getUpperArmLeft();
                case UPPER_THIGH:
                    return leftSection == RIGHT_SECTION ? graphData.getUpperThighRight() :
                            graphData.getUpperThighLeft();
                case LOWER_THIGH:
                    return leftSection == RIGHT_SECTION ? graphData.getLowerThighRight() :
                            graphData.getLowerThighLeft();
                case CALVES:
                    return leftSection == RIGHT_SECTION ? graphData.getCalfRight() :
                            graphData.getCalfLeft();
            }
        }
        return null;
    }

    /**
     * A marker with no elements, placed on int section parameters. Its SOURCE retention means it
     * is not kept past compilation and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SectionsBody {
    }
}
