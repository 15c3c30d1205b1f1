/*
 * Sets up push notifications through the Zendesk Connect SDK and manages the user it knows about.
 * onStartNotificationManager creates the notification channel and initialises Connect.INSTANCE.
 * The other methods all act on that shared instance, so it has to run first. identifyUser sends
 * the app user's profile along with device details. registerForPush, disablePushNotifications and
 * logoutUser log the current Connect user and then forward the call to the SDK.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.zendesk.connect.Connect;
import com.zendesk.connect.ConnectActionService;
import com.zendesk.connect.UserBuilder;

import java.util.HashMap;
import java.util.Map;

public class NakedNotificationManagerImpl implements NakedNotificationManager {

  private static final String DEVICE_NAME_KEY = "device_name";
  private static final String MODEL_KEY = "model";
  private static final String MANUFACTURAR_KEY = "manufacturer";

  private Application mApplication;

  public NakedNotificationManagerImpl(final Application application) {
    mApplication = application;
  }

  @Override
  public void onStartNotificationManager() {

    // Notification channels exist only from API 26 (Android O). On older devices this step is
    // skipped, and the SDK setup below still runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = mApplication.getString(R.string.connect_notification_channel_id);
      String channelName = mApplication.getString(R.string.connect_notification_channel_name);
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
      notificationChannel.enableVibration(true);
      NotificationManager notificationManager = (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);
      // If the system service is missing, the channel is not created. The failure is logged rather
      // than thrown, so initialisation goes on.
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      } else {
        LogDNA.e("Naked Notifications", new Throwable("Notification Manager is null"));
      }
    }
    Connect.INSTANCE.init(mApplication, "YOUR_ZENDESK_CONNECT_KEY");
    // Both options are off, so tapping a notification does not follow deep links and does not open
    // the launch activity by default.
    ConnectActionService.shouldHandleDeepLinks(false);
    ConnectActionService.shouldOpenLaunchActivityByDefault(false);
    LogDNA.d("NakedNotificationManager: onStartNotificationManager");
  }

  @Override
  public void identifyUser(final User user) {
    LogDNA.d("NakedNotificationManager: identifyUser");
    LogDNA.d("NakedNotificationManager: Userid for identify: " + user.getId());
    LogDNA.d("NakedNotificationManager: Email for identify: " + user.getEmail());

    // The device name comes from global settings. It can be null when the setting is absent, and
    // the map below accepts null.
    String deviceName = Settings.Global.getString(mApplication.getContentResolver(), Settings.Global.DEVICE_NAME);

    Map<String, Object> userAttributes = new HashMap<>();
    userAttributes.put(DEVICE_NAME_KEY, deviceName);
    userAttributes.put(MODEL_KEY, Build.MODEL);
    userAttributes.put(MANUFACTURAR_KEY, Build.MANUFACTURER);

    // The numeric user id is turned into a string for the Connect identifier. No phone number is
    // sent.
    com.zendesk.connect.User zendeskUser = new UserBuilder(String.valueOf(user.getId()))
        .setFirstName(user.getName())
        .setLastName(user.getLastName())
        .setEmail(user.getEmail())
        .setPhoneNumber(null)
        .setUserAttributes(userAttributes)
        .build();

    Connect.INSTANCE.identifyUser(zendeskUser);
  }

  @Override
  public void registerForPush() {
    LogDNA.d("NakedNotificationManager: registerForPush");
    // These calls read the user held by Connect, which identifyUser sets, not the app's own User.
    LogDNA.d("NakedNotificationManager: Userid registered for register PN: " + Connect.INSTANCE.getUser().getUserId());
    LogDNA.d("NakedNotificationManager: Email registered for register PN: " + Connect.INSTANCE.getUser().getEmail());
    Connect.INSTANCE.registerForPush();
  }

  @Override
  public void disablePushNotifications() {
    LogDNA.d("NakedNotificationManager: disablePushNotifications");
    LogDNA.d("NakedNotificationManager: Userid registered for disable PN: " + Connect.INSTANCE.getUser().getUserId());
    LogDNA.d("NakedNotificationManager: Email registered for disable PN: " + Connect.INSTANCE.getUser().getEmail());
    Connect.INSTANCE.disablePush();
  }

  @Override
  public void logoutUser() {
    LogDNA.d("NakedNotificationManager: logoutUser");
    LogDNA.d("NakedNotificationManager: Userid registered for logOut: " + Connect.INSTANCE.getUser().getUserId());
    LogDNA.d("NakedNotificationManager: Email registered for logOut: " + Connect.INSTANCE.getUser().getEmail());
    Connect.INSTANCE.logoutUser();
  }
}
