package com.bratanix.android.nakedfit.infraestructure.util;

import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 *
 * Performs a retry policy with a delay to avoid damage the consumer system (API or other)
 * in case of a permanent failure. Each retry is delayed by a fixed time
 *
 * It receives two attributes:
 *
 * 1 - A callback that decides whether an error is handled and can be retried
 * 2 - The max number of retries. If this value is not passed, it will use a default value
 *
 * */
public class RxRetryWithDelay implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    public interface RxRetryWithDelayListener {

        boolean handledErrors(Throwable throwable);

        boolean handledErrors(Throwable throwable, SessionRepositoryImpl.GoogleSilentSignInListener listener);
    }

    /**
     * mRetryCount is never reset, so reusing one instance across subscriptions counts earlier
     * retries toward the limit.
     */
    private final int mMaxRetries;
    private final int mRetryDelayMillis;
    private int mRetryCount;

    private RxRetryWithDelayListener mListener;

    public RxRetryWithDelay(int maxRetries, RxRetryWithDelayListener listener) {
        this.mMaxRetries = maxRetries;
        this.mRetryDelayMillis = 2 * 1000;
        this.mRetryCount = 0;
        this.mListener = listener;
    }

    /**
     * Defaults to 1000 retries with a 5 second delay, while the other constructor uses 2 seconds.
     */
    public RxRetryWithDelay(RxRetryWithDelayListener listener) {
        this.mMaxRetries = 1000;
        this.mRetryDelayMillis = 5 * 1000;
        this.mRetryCount = 0;
        this.mListener = listener;
    }

    // Retries after the delay while the retry limit is not hit and the listener handles the error
    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {

            // Incremented before the check, so maxRetries N allows N-1 retries. For example, 3
            // gives two retries. A value of 1 or less never retries.
            mRetryCount++;

            if (mRetryCount < mMaxRetries &&
                    mListener.handledErrors(throwable)) {
                return Flowable.timer(mRetryDelayMillis, TimeUnit.MILLISECONDS);
            }

            // Max retries hit or error not handled. Just pass the error along.
            return Flowable.error(throwable);
        });
    }
}
