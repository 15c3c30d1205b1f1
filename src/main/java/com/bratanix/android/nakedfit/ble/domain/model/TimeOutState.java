/*
 * Source-retained IntDef codes 0 to 4 for the timeout states KEEP_ALIVE, TIMING_OUT, TIMED_OUT and
 * DONE, with INVALID as 0.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ TimeOutState.INVALID, TimeOutState.KEEP_ALIVE, TimeOutState.TIMING_OUT, TimeOutState.TIMED_OUT, TimeOutState.DONE })
@Retention(RetentionPolicy.SOURCE)
public @interface TimeOutState {
    int INVALID = 0;
    int KEEP_ALIVE = 1;
    int TIMING_OUT = 2;
    int TIMED_OUT = 3;
    int DONE = 4;
}
