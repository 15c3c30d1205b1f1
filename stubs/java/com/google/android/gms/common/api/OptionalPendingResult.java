/*
 * Stand-in for Google Play services' OptionalPendingResult (the Play services app is absent here).
 * The sign-in stand-in answers at once, so a result is always done; a callback set on it is called
 * straight away.
 */
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> {
    private final R mResult;

    public OptionalPendingResult(R result) {
        mResult = result;
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return mResult;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(mResult);
    }
}
