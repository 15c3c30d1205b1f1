/*
 * Implementers receive a typed result in onSuccess or an error in onError.
 */
package com.bratanix.android.nakedfit.ble.initialization;

public abstract class NakedBleSDKCallback <R, BLESdkError> {
    public abstract void onSuccess(final R response);
    public abstract void onError(final BLESdkError error);
}
