// Stand-in for the Zendesk Connect SDK's client (the SDK is not served), written from the component and
// its factories and from the app's calls on Connect.
package com.zendesk.connect;

import com.zendesk.logger.Logger;

import java.io.IOException;

import retrofit2.Call;

/**
 * Does the work of {@link Connect}: keeps the identified user, queues them for the push service and
 * turns push on and off for them, all sent in order on the scheduler's thread.
 */
class ConnectClient {

    private static final String TAG = "ConnectClient";

    private final StorageController mStorageController;
    private final BaseQueue<User> mUserQueue;
    private final BaseQueue<Event> mEventQueue;
    private final ConnectScheduler mScheduler;
    private final PushProvider mPushProvider;
    private final ConnectInstanceId mInstanceId;

    ConnectClient(StorageController storageController, BaseQueue<User> userQueue,
            BaseQueue<Event> eventQueue, ConnectScheduler scheduler, PushProvider pushProvider,
            ConnectInstanceId instanceId) {
        mStorageController = storageController;
        mUserQueue = userQueue;
        mEventQueue = eventQueue;
        mScheduler = scheduler;
        mPushProvider = pushProvider;
        mInstanceId = instanceId;
    }

    void identifyUser(User user) {
        mStorageController.saveUser(user);
        mUserQueue.add(user);
        flush();
    }

    User getUser() {
        return mStorageController.getUser();
    }

    void registerForPush() {
        User user = getUser();
        if (user != null) {
            mScheduler.schedule(() -> send(mPushProvider.register(user.getUserId(), mInstanceId.getToken())));
        }
    }

    void disablePush() {
        User user = getUser();
        if (user != null) {
            mScheduler.schedule(() -> send(mPushProvider.disable(user.getUserId(), mInstanceId.getToken())));
        }
    }

    /** Sends what is queued, then forgets the user. */
    void logoutUser() {
        flush();
        mStorageController.clearUser();
    }

    /** Sends the queued users and events to the push service; what it refuses stays queued. */
    void flush() {
        mScheduler.scheduleFlush(mUserQueue, mEventQueue);
    }

    /** Runs a call on the calling thread; true when the push service took it. */
    static boolean send(Call<Void> call) {
        try {
            if (call.execute().isSuccessful()) {
                return true;
            }
            Logger.d(TAG, call.request().url() + " refused");
        } catch (IOException e) {
            Logger.e(TAG, call.request().url() + " failed", e);
        }
        return false;
    }
}
