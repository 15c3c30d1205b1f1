/*
 * Declares how progress graphs are built and read: generateGraphs takes a first scan, a latest
 * scan and a list of GraphData records, and each getter returns GraphItem lists grouped by
 * GraphIntervals, either for a body part measure or for a key statistic.
 */
package com.bratanix.android.nakedfit.domain.manager.interfaces;

import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;

import java.util.HashMap;
import java.util.List;

public interface GraphManager {

    HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart);

    /**
     * Same as the one-argument form but with an extra int viewType whose meaning the
     * implementation decides.
     */
    HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart, int viewType);

    HashMap<GraphIntervals, List<GraphItem>> getKeyStatGraph(KeyStatType keyStatType);

    void generateGraphs(Scan firstScan, Scan latestScan, List<GraphData> graphDataList);
}
