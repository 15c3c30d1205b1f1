package com.bratanix.android.nakedfit.infraestructure.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Similar to the {@link RxRetryWithDelay},  it is used to avoid damage the consumer system (API or other)
 * in case of a permanent failure. Each retry is delayed by the given time.
 * It receives two attributes:
 *
 * 1 - The number of max retries
 * 2 - The delay by attempt
 *
 * */
public class SimpleRxRetryWithDelay implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    private final int mMaxRetries;
    private final int mRetryDelayMillis;
    /**
     * Never reset, so a reused instance keeps counting from earlier subscriptions.
     */
    private int mRetryCount;

    public SimpleRxRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.mMaxRetries = maxRetries;
        this.mRetryDelayMillis = retryDelayMillis;
        this.mRetryCount = 0;
    }

    // Retries after the delay while the retry limit is not hit
    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> attempts) {
        return attempts.flatMap((Function<Throwable, Flowable<?>>) throwable -> {

            // Incremented before the check: maxRetries 3 gives two retries, each after
            // retryDelayMillis, and the third error passes through.
            mRetryCount++;

            if (mRetryCount < mMaxRetries) {
                return Flowable.timer(mRetryDelayMillis, TimeUnit.MILLISECONDS);
            }

            // Max retries hit. Just pass the error along.
            return Flowable.error(throwable);
        });
    }
}
