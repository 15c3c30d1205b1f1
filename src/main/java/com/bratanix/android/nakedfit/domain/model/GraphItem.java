/*
 * Holds one point of a graph: scan code, creation strings, timestamp, scans-on-day count and a
 * single GraphStat. These are the same per-scan fields GraphData keeps, but with one stat instead
 * of all of them. GraphManager returns lists of these grouped by GraphIntervals.
 */
package com.bratanix.android.nakedfit.domain.model;

public class GraphItem {

    private String mScanCode;
    private String mCreatedAt;
    private String mCreatedDay;
    private long mCreatedTimestamp;
    private GraphStat mGraphStat;
    private int mScansOnDay;


    /**
     * Leaves the strings and the stat null and both numbers 0, so callers must fill them through
     * the setters before reading them.
     */
    public GraphItem() {
    }

    /**
     * Keeps the passed GraphStat reference rather than a copy, so a later setRaw or setValue on
     * that object shows through this item.
     */
    public GraphItem(String scanCode, String createdAt, String createdDay, long createdTimestamp, GraphStat graphStat, int scansOnDay) {
        mScanCode = scanCode;
        mCreatedAt = createdAt;
        mCreatedDay = createdDay;
        mCreatedTimestamp = createdTimestamp;
        mGraphStat = graphStat;
        mScansOnDay = scansOnDay;
    }

    public String getScanCode() {
        return mScanCode;
    }

    public void setScanCode(String scanCode) {
        this.mScanCode = scanCode;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public String getCreatedDay() {
        return mCreatedDay;
    }

    public void setCreatedDay(String createdDay) {
        this.mCreatedDay = createdDay;
    }

    public long getCreatedTimestamp() {
        return mCreatedTimestamp;
    }

    public void setCreatedTimestamp(long createdTimeStamp) {
        this.mCreatedTimestamp = createdTimeStamp;
    }

    public GraphStat getGraphStat() {
        return mGraphStat;
    }

    public void setGraphStat(GraphStat graphStat) {
        this.mGraphStat = graphStat;
    }

    public int getScansOnDay() {
        return mScansOnDay;
    }

    public void setScansOnDay(int scansOnDay) {
        this.mScansOnDay = scansOnDay;
    }
}
