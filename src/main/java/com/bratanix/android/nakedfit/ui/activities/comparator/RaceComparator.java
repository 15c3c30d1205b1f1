/*
 * Orders races by ascending id using plain comparisons, so a race with id 3 sorts before id 7 and
 * equal ids give 0.
 */
package com.bratanix.android.nakedfit.ui.activities.comparator;

import com.bratanix.android.nakedfit.domain.model.Race;

import java.util.Comparator;

public class RaceComparator implements Comparator<Race> {
    @Override
    public int compare(Race race1, Race race2) {
        if (race1.getId() > race2.getId()) {
            return 1;
        } else if (race1.getId() < race2.getId()) {
            return -1;
        } else {
            return 0;
        }
    }
}
