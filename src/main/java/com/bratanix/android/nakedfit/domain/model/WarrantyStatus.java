/*
 * Maps each warranty state to a label string resource and a status color resource; EXPIRED reuses
 * the scanner's yellow color.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.R;

import java.io.Serializable;

public enum WarrantyStatus implements Serializable {
    ACTIVE(R.string.warranty_status_active, R.color.scanner_status_green),
    EXPIRED(R.string.warranty_status_expired, R.color.scanner_status_yellow);

    private int stringKey;
    private int color;


    WarrantyStatus(int stringKey, int color) {
        this.stringKey = stringKey;
        this.color = color;
    }

    public int getStringKey() {
        return stringKey;
    }

    public int getColor() {
        return color;
    }
}
