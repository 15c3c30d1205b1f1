/*
 * Integer update-state codes 0 to 6, grouped by IntDef so lint accepts only these values for an
 * annotated int. The annotation is source-retained and leaves nothing at runtime.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ OTAStates.INVALID, OTAStates.UPDATE_AVAILABLE, OTAStates.DOWNLOADING_UPDATE, OTAStates.IN_PROGRESS, OTAStates.FINISHED, OTAStates.FAILED, OTAStates.REBOOTING_IN_OOBE })
@Retention(RetentionPolicy.SOURCE)
public @interface OTAStates {
    int INVALID = 0;
    int UPDATE_AVAILABLE = 1;
    int DOWNLOADING_UPDATE = 2;
    int IN_PROGRESS = 3;
    int FINISHED = 4;
    int FAILED = 5;
    int REBOOTING_IN_OOBE = 6;
}
