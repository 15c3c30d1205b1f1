package com.bratanix.android.nakedfit.infraestructure.pushNotification.processor.base;

/**
 * The kinds of push notification the app gets: the result of a scan, done or failed (the
 * categories NakedNotificationActionService names).
 */
public enum NotificationType {
    SCAN_COMPLETE,
    SCAN_FAILED
}
