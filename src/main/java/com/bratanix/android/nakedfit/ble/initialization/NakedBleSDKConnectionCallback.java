/*
 * Callback with three outcomes: a success carrying a result, an error value, or a timeout.
 */
package com.bratanix.android.nakedfit.ble.initialization;

public abstract class NakedBleSDKConnectionCallback<R, BLESdkError> {

    public abstract void onSuccess(R data);

    public abstract void onError(BLESdkError error);

    public abstract void onTimeOut();

}
