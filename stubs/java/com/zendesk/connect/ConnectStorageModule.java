// Stand-in for the Zendesk Connect SDK's storage module (the SDK is not served), written from its factories.
package com.zendesk.connect;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.tape2.ObjectQueue;
import com.squareup.tape2.QueueFile;
import com.zendesk.logger.Logger;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Preferences for the identified user, and the queues (tape2 files in the app's files folder) that
 * keep users and events until the push service has them.
 */
@Module
public class ConnectStorageModule {

    private static final String TAG = "ConnectStorageModule";

    public ConnectStorageModule() {
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("connect_storage", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    BaseStorage provideSharedPreferencesStorage(SharedPreferences sharedPreferences, Gson gson) {
        return new BaseStorage(sharedPreferences, gson);
    }

    @Provides
    @Singleton
    ObjectQueue<User> provideUserObjectQueue(GsonConverter<User> converter, Context context) {
        return objectQueue(context, "connect_user_queue", converter);
    }

    @Provides
    @Singleton
    BaseQueue<User> provideUserQueue(ObjectQueue<User> objectQueue) {
        return new ConnectQueue<>(objectQueue);
    }

    @Provides
    @Singleton
    ObjectQueue<Event> provideEventObjectQueue(GsonConverter<Event> converter, Context context) {
        return objectQueue(context, "connect_event_queue", converter);
    }

    @Provides
    @Singleton
    BaseQueue<Event> provideEventQueue(ObjectQueue<Event> objectQueue) {
        return new ConnectQueue<>(objectQueue);
    }

    @Provides
    @Singleton
    ObjectQueue<String> provideObjectQueue(GsonConverter<String> converter, Context context) {
        return objectQueue(context, "connect_queue", converter);
    }

    @Provides
    @Singleton
    BaseQueue<String> provideConnectQueue(ObjectQueue<String> objectQueue) {
        return new ConnectQueue<>(objectQueue);
    }

    /** A queue file of that name, or a queue in memory when the file can't be opened. */
    private static <T> ObjectQueue<T> objectQueue(Context context, String name,
            ObjectQueue.Converter<T> converter) {
        try {
            return ObjectQueue.create(new QueueFile.Builder(new File(context.getFilesDir(), name)).build(),
                    converter);
        } catch (IOException e) {
            Logger.e(TAG, "Queue file " + name + " unavailable, queueing in memory", e);
            return ObjectQueue.createInMemory();
        }
    }
}
