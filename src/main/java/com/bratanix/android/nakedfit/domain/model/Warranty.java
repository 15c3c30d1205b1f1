package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A scanner's warranty: its status and the date it started.
 */
public class Warranty implements Serializable {
    private WarrantyStatus mStatus;
    private Date mStartDate;

    public Warranty(WarrantyStatus status, Date startDate) {
        mStatus = status;
        mStartDate = startDate;
    }

    public WarrantyStatus getStatus() {
        return mStatus;
    }

    public Date getStartDate() {
        return mStartDate;
    }
}
