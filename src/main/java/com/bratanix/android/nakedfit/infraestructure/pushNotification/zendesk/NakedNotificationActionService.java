/*
 * Handles a tap on a Zendesk Connect notification by opening BodyModelActivity. It treats the scan
 * as completed or failed depending on whether the deep link URL contains the text error. A null
 * payload or a null deep link only logs and opens nothing.
 */
package com.bratanix.android.nakedfit.infraestructure.pushNotification.zendesk;

import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.zendesk.connect.ConnectActionService;
import com.zendesk.connect.NotificationPayload;

public class NakedNotificationActionService extends ConnectActionService {
    private static final String CATEGORY_KEY = "category";
    private static final String CATEGORY_SCAN_COMPLETE = "SCAN_COMPLETE";
    private static final String CATEGORY_SCAN_FAILED = "SCAN_FAILED";
    private static final String ERROR_KEY = "error";

    @Override
    public void onOpenNotification(NotificationPayload payload) {
        // Both null checks must precede contains, or a missing payload or link would throw
        // NullPointerException.
        if (payload != null) {
            if (payload.getDeeplinkUrl() != null) {
                // This is a substring test anywhere in the URL. For example, a link ending in
                // ?result=error takes the failed branch, and a link without that text is treated
                // as a completed scan.
                if (!payload.getDeeplinkUrl().contains(ERROR_KEY)) {
                    LogDNA.d("NakedNotificationActionService: Scan completed and deep link: " + payload.getDeeplinkUrl());
                    startActivity(BodyModelActivity.newInstance(this, true, true, payload.getDeeplinkUrl()));
                } else {
                    // The failed case passes false as the third flag and an empty string instead
                    // of the URL, so the activity never receives a failed link.
                    startActivity(BodyModelActivity.newInstance(this, true, false, ""));
                    LogDNA.d("NakedNotificationActionService: Scan failed and deep link: " + payload.getDeeplinkUrl());
                }
            }else{
                LogDNA.d("NakedNotificationActionService: DeepLink is null");
            }
        }else{
            LogDNA.d("NakedNotificationActionService: Payload is null");
        }
    }
}
