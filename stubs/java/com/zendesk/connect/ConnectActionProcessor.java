// Stand-in for the Zendesk Connect SDK's action processor (the SDK is not served), written from the
// component and its factories and from ConnectActionService's static settings.
package com.zendesk.connect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles a tapped Connect notification: reports it opened, then opens its deep link or the app's
 * launch activity as the settings ask.
 */
class ConnectActionProcessor {

    private final MetricsProvider mMetricsProvider;

    ConnectActionProcessor(MetricsProvider metricsProvider) {
        mMetricsProvider = metricsProvider;
    }

    void process(Context context, NotificationPayload payload, boolean handleDeepLinks,
            boolean openLaunchActivity) {
        MetricRequestsProcessor.send(mMetricsProvider, payload, "opened");
        Intent intent = null;
        if (handleDeepLinks && payload.getDeeplinkUrl() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payload.getDeeplinkUrl()));
        } else if (openLaunchActivity) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
