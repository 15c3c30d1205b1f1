/*
 * Orders scans oldest first by parsing each createdAt string with the pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and comparing the resulting dates.
 */
package com.bratanix.android.nakedfit.ui.activities.comparator;

import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import java.util.Comparator;

public class ScanComparator implements Comparator<Scan> {

    @Override
    public int compare(Scan scan1, Scan scan2) {
        // Both timestamps are parsed again on every call, so a sort repeats the parse for each
        // comparison it makes.
        return DateUtils.getDateFromDateFormat(scan1.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .compareTo(
                        DateUtils.getDateFromDateFormat(scan2.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
}
