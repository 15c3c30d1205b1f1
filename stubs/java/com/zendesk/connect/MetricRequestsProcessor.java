// Stand-in for the Zendesk Connect SDK's metrics processor (the SDK is not served), written from the
// component and its factories.
package com.zendesk.connect;

import com.zendesk.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a Connect message as received.
 */
class MetricRequestsProcessor {

    private static final String TAG = "MetricRequestsProcessor";

    private final MetricsProvider mMetricsProvider;

    MetricRequestsProcessor(MetricsProvider metricsProvider) {
        mMetricsProvider = metricsProvider;
    }

    void received(NotificationPayload payload) {
        send(mMetricsProvider, payload, "received");
    }

    /** Sends a metric of that type for the message in the background. */
    static void send(MetricsProvider metricsProvider, NotificationPayload payload, String type) {
        metricsProvider.send(payload.getOid(), type).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.d(TAG, "Metric " + type + ": " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable error) {
                Logger.e(TAG, "Metric " + type + " not sent", error);
            }
        });
    }
}
