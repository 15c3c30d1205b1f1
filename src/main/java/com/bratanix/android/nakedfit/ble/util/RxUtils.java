/*
 * Gives transformers ready for compose(), one for Observables and one for Completables, that start
 * the work on the io pool and deliver the results on the main thread.
 */
package com.bratanix.android.nakedfit.ble.util;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SDK's schedulers: work on the io pool, results on the main thread.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applyObservableSchedulers() {
        // subscribeOn sets where the work starts. observeOn comes after it, so it moves every
        // later step onto the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return completable -> completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
