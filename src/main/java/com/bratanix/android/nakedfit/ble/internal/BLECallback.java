package com.bratanix.android.nakedfit.ble.internal;

/**
 * Result of one BLE step: a value of type R or an error of type E. Abstract class rather than
 * interface, like NakedBleSDKCallback; callers subclass it anonymously, often raw.
 */
public abstract class BLECallback<R, E> {
    public abstract void onSuccess(R result);

    public abstract void onError(E error);
}
