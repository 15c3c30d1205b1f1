/*
 * Wraps a batch of app usage statistics. It keeps only the entries with some foreground time,
 * ordered from longest to shortest foreground time.
 */
package com.prirelor.sdk.events;

import android.app.usage.UsageStats;

import com.prirelor.sdk.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppUsageEvent {
  private List<UsageStats> usageStats;

  private Comparator<UsageStats> statsComparator = new Comparator<UsageStats>() {
    @Override
    public int compare(UsageStats o1, UsageStats o2) {
      // Comparing o2 against o1 puts the entry with the longer foreground time first.
      return Long.compare(o2.getTotalTimeInForeground(), o1.getTotalTimeInForeground());
    }
  };

  public AppUsageEvent(List<UsageStats> usageStatsFrame) {
    // Starts empty, so a null input or an older platform yields an empty list rather than null.
    usageStats = new ArrayList<>();
    buildUsageStatsListFromInput(usageStatsFrame);
  }

  private void buildUsageStatsListFromInput(List<UsageStats> usageStatsFrame) {
    if (usageStatsFrame != null && Utils.hasLollipopOrHigher()) {
      // Sorts the caller's list in place. For example, foreground times of 0, 500 and 1200 ms
      // become 1200, 500, 0, and the loop then keeps 1200 and 500.
      Collections.sort(usageStatsFrame, statsComparator);
      for (UsageStats aUsageStat : usageStatsFrame) {
        if (aUsageStat.getTotalTimeInForeground() != 0) {
          usageStats.add(aUsageStat);
        }
      }
    }
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<UsageStats> getUsageStats() {
    return usageStats;
  }
}
