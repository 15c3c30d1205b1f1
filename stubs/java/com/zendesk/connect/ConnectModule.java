// Stand-in for the Zendesk Connect SDK's main module (the SDK is not served), written from its factories.
package com.zendesk.connect;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app, JSON, the queues' converters and the client.
 */
@Module
class ConnectModule {

    private final Context mContext;

    ConnectModule(Application application) {
        mContext = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mContext;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    GsonConverter<User> provideUserConverter(Gson gson) {
        return new GsonConverter<>(gson, User.class);
    }

    @Provides
    @Singleton
    GsonConverter<Event> provideEventConverter(Gson gson) {
        return new GsonConverter<>(gson, Event.class);
    }

    @Provides
    @Singleton
    GsonConverter<String> provideGsonConverter(Gson gson) {
        return new GsonConverter<>(gson, String.class);
    }

    @Provides
    @Singleton
    ConnectScheduler provideConnectScheduler() {
        return new ConnectScheduler();
    }

    @Provides
    @Singleton
    ConnectInstanceId provideConnectInstanceId() {
        return new ConnectInstanceId(mContext);
    }

    @Provides
    @Singleton
    ConnectClient provideConnectClient(StorageController storageController, BaseQueue<User> userQueue,
            BaseQueue<Event> eventQueue, ConnectScheduler scheduler, PushProvider pushProvider,
            ConnectInstanceId instanceId) {
        return new ConnectClient(storageController, userQueue, eventQueue, scheduler, pushProvider,
                instanceId);
    }
}
