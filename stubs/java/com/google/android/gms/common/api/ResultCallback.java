/*
 * Stand-in for Google Play services' ResultCallback (the Play services app is absent here).
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
