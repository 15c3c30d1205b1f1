// Stand-in for the Zendesk Connect SDK's scheduler (the SDK is not served), written from the component
// and its factories.
package com.zendesk.connect;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import retrofit2.Call;

/**
 * Runs the SDK's network work off the caller's thread, one job at a time, in order.
 */
class ConnectScheduler {

    private static final int BATCH = 100;

    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), job -> {
                Thread thread = new Thread(job, "connect-scheduler");
                thread.setDaemon(true);
                return thread;
            });

    ConnectScheduler() {
        mExecutor.allowCoreThreadTimeOut(true);
    }

    void schedule(Runnable job) {
        mExecutor.execute(job);
    }

    /** Sends the queued users and events, in batches, until the queues are empty or a batch fails. */
    void scheduleFlush(BaseQueue<User> users, BaseQueue<Event> events) {
        schedule(() -> {
            ConnectComponent component = Connect.INSTANCE.component();
            flush(users, component.identifyProvider()::identify);
            flush(events, component.eventProvider()::track);
        });
    }

    private static <T> void flush(BaseQueue<T> queue, Function<List<T>, Call<Void>> request) {
        List<T> items = queue.peek(BATCH);
        while (!items.isEmpty() && ConnectClient.send(request.apply(items))) {
            queue.remove(items.size());
            items = queue.peek(BATCH);
        }
    }
}
