// Stand-in for the Zendesk Connect SDK's component (the SDK is not served), written from
// DaggerConnectComponent, which implements it.
package com.zendesk.connect;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The Connect SDK's object graph, built by {@link Connect#init}.
 */
@Singleton
@Component(modules = {ConnectModule.class, ConnectStorageModule.class, ConnectNetworkModule.class,
        ConnectNotificationModule.class})
interface ConnectComponent {

    ConnectClient client();

    StorageController storageController();

    BaseQueue<User> userQueue();

    BaseQueue<Event> eventQueue();

    ConnectScheduler scheduler();

    ConfigProvider configProvider();

    IdentifyProvider identifyProvider();

    EventProvider eventProvider();

    PushProvider pushProvider();

    MetricsProvider metricsProvider();

    TestSendProvider testSendProvider();

    ConnectInstanceId instanceId();

    NotificationProcessor notificationProcessor();

    ConnectActionProcessor actionProcessor();

    MetricRequestsProcessor metricsProcessor();
}
