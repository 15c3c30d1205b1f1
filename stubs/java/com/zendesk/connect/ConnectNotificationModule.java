// Stand-in for the Zendesk Connect SDK's notification module (the SDK is not served), written from its
// factories.
package com.zendesk.connect;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Reading and showing Connect messages, and reporting what became of them.
 */
@Module
public class ConnectNotificationModule {

    public ConnectNotificationModule() {
    }

    /** A builder on the app's channel, the string resource {@code connect_notification_channel_id}. */
    @Provides
    @Singleton
    NotificationCompat.Builder provideNotificationCompatBuilder(Context context) {
        int channelId = context.getResources()
                .getIdentifier("connect_notification_channel_id", "string", context.getPackageName());
        return new NotificationCompat.Builder(context, context.getString(channelId));
    }

    @Provides
    @Singleton
    NotificationBuilder provideNotificationBuilder(NotificationCompat.Builder builder, Context context) {
        return new NotificationBuilder(builder, context);
    }

    @Provides
    @Singleton
    NotificationProcessor provideNotificationProcessor(Gson gson, NotificationBuilder builder) {
        return new NotificationProcessor(gson, builder);
    }

    @Provides
    @Singleton
    ConnectActionProcessor provideActionProcessor(MetricsProvider metricsProvider) {
        return new ConnectActionProcessor(metricsProvider);
    }

    @Provides
    @Singleton
    MetricRequestsProcessor provideMetricsProcessor(MetricsProvider metricsProvider) {
        return new MetricRequestsProcessor(metricsProvider);
    }
}
