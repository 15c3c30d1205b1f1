/*
 * Declares push notification handling tied to a User: identifying the user, registering for push,
 * logging out, disabling push and a start hook.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import com.bratanix.android.nakedfit.domain.model.User;

public interface NakedNotificationManager  {
    void identifyUser(User user);
    void registerForPush();
    void logoutUser();
    void disablePushNotifications();
    void onStartNotificationManager();
}
