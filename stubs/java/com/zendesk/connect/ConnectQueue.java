// Stand-in for the Zendesk Connect SDK's queue (the SDK is not served), written from ConnectQueue_Factory
// and the storage module's factories.
package com.zendesk.connect;

import com.squareup.tape2.ObjectQueue;
import com.zendesk.logger.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A {@link BaseQueue} on a tape2 queue, safe to use from the caller's thread and the scheduler's.
 */
class ConnectQueue<T> implements BaseQueue<T> {

    private static final String TAG = "ConnectQueue";

    private final ObjectQueue<T> mObjectQueue;

    @Inject
    ConnectQueue(ObjectQueue<T> objectQueue) {
        mObjectQueue = objectQueue;
    }

    @Override
    public synchronized void add(T item) {
        try {
            mObjectQueue.add(item);
        } catch (IOException e) {
            Logger.e(TAG, "Could not queue an item", e);
        }
    }

    @Override
    public synchronized List<T> peek(int max) {
        try {
            return mObjectQueue.peek(max);
        } catch (IOException e) {
            Logger.e(TAG, "Could not read the queue", e);
            return Collections.emptyList();
        }
    }

    @Override
    public synchronized void remove(int count) {
        try {
            mObjectQueue.remove(count);
        } catch (IOException e) {
            Logger.e(TAG, "Could not remove sent items", e);
        }
    }
}
