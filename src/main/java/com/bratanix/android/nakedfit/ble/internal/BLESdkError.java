package com.bratanix.android.nakedfit.ble.internal;

/**
 * Error reported by the BLE SDK. The reason tells callers apart from the message: 0 is a plain
 * failure, REASON_LOCATION_UNAVAILABLE a scan refused for lack of location permission or location
 * services; callers treat reason 2 as an error they handle themselves.
 */
public class BLESdkError extends Exception {

    public static final int REASON_NONE = 0;
    public static final int REASON_LOCATION_UNAVAILABLE = 1;

    private final int mReason;

    public BLESdkError(String message) {
        this(message, REASON_NONE);
    }

    public BLESdkError(String message, int reason) {
        super(message);
        mReason = reason;
    }

    public int getReason() {
        return mReason;
    }
}
