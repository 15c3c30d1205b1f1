/*
 * Lists the four key statistics, each tied to an Android string resource id for its display name,
 * which getId returns.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.R;

public enum KeyStatType {
    BODY_FAT(R.string.key_stats_body_fat),
    WEIGHT(R.string.key_stats_weight),
    LEAN_MASS(R.string.key_stats_lean_mass),
    FAT_MASS(R.string.key_stats_fat_mass);

    private int id;

    KeyStatType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
