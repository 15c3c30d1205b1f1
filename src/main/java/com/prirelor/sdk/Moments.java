package com.prirelor.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.prirelor.sdk.events.moments.AddTriggerEvent;
import com.prirelor.sdk.events.moments.CancelTriggerEvent;
import com.prirelor.sdk.events.moments.EnableLocationTrackingEvent;
import com.prirelor.sdk.events.moments.GetActiveTriggersEvent;
import com.prirelor.sdk.events.moments.SetUserIdEvent;
import com.prirelor.sdk.events.moments.TrackEvent;
import com.prirelor.sdk.models.triggers.Trigger;
import com.prirelor.sdk.moments.MomentsAwarenessService;
import com.prirelor.sdk.utilities.DeeplinkUtil;
import com.prirelor.sdk.utilities.NotificationBuilder;
import com.prirelor.sdk.utilities.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Moments is the main interface to the prirelor SDK. It provides Methods for setting up and stopping the SDK
 */
public class Moments {

    /**
     * Milliseconds (1000) that every queued SDK event waits before posting, and the minimum delay
     * for notifications. It is public and mutable, so a change applies to all later calls.
     */
    public static Long eventDelay = TimeUnit.SECONDS.toMillis(1);

    private static Moments mInstance;
    /**
     * Set only by an init call whose argument checks pass and cleared by stop. It does not follow
     * whether the service is actually still running.
     */
    private static boolean isActive = false;

    /**
     * Extra keys used on the service intent. init puts only APP_ID and PARENT_APP_VERSION.
     */
    public static String APP_ID = "APP_ID";
    public static String APP_NAME = "APP_ID";
    public static String PARENT_APP_VERSION = "APP_VERSION";

    private static String PRIRELOR_PACKAGE_NAME = "com.vokal.prirelor";

    /**
     * Returns a singleton instance of Moments
     */
    public static Moments getInstance(){
        // Created on first use and reused by every later call.
        if (mInstance == null){
            mInstance = new Moments();
        }

        return mInstance;
    }

    public Moments() {
    }

    /**
     * Initializes Moments
     *
     * @param apiKey is a string containing the api key supplied by prirelor.
     */
    public void init(Context context, String apiKey) {
        // Only null is rejected. When the check fails, no service is started and isActive is left
        // unchanged.
        if (apiKey != null){
            Intent intent = new Intent(context, MomentsAwarenessService.class);
            // Without an explicit appId, the host package name, after sanitizing, becomes the app
            // id.
            intent.putExtra(APP_ID, Utils.sanitizeStringInput(context.getPackageName()));
            intent.putExtra(PARENT_APP_VERSION, getAppVersion(context));
            context.startService(intent);
            isActive = true;
        }
        else{
            Timber.e("Shadow requires an APIKey to start");
        }
    }

    /**
     * Initializes Moments
     *
     * @param apiKey is a string containing the api key supplied by prirelor.
     * @param appId is a string containing the app Name for the application you are using moments in.
     */
    public void init(Context context, String apiKey, String appId) {
        // Both values must be non-null. The given appId replaces the package name as APP_ID.
        if (apiKey != null && appId != null){
            Intent intent = new Intent(context, MomentsAwarenessService.class);
            intent.putExtra(APP_ID, Utils.sanitizeStringInput(appId));
            intent.putExtra(PARENT_APP_VERSION, getAppVersion(context));
            context.startService(intent);
            isActive = true;
        }
        else{
            Timber.e("Shadow requires an APIKey and AppID to start");
        }
    }

    /**
     * Returns the host app's versionName, or "" when the package lookup throws.
     */
    private String getAppVersion(Context context) {

        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return appVersion;
    }

    /**
     * Sets the UserId to be sent with analytics
     *
     * @param userId id of the current user
     */
    public void setUserId(final Long userId){
        // Queued through postNewEvent, so the bus sees the event eventDelay later. A plain post
        // reaches only subscribers registered at that moment.
        postNewEvent( new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new SetUserIdEvent(userId));
            }
        });
    }

    /**
     * Create a new moments trigger
     *
     * @param trigger trigger to add
     */
    public void addTrigger(final Trigger trigger){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AddTriggerEvent(trigger));
            }
        });
    }

    /**
     * Records an event
     *
     * @param eventName string containing event name
     * @param metadata  any additional metadata to associate with the event
     */
    public void trackEvent(final String eventName, final HashMap<String, String> metadata){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new TrackEvent(eventName, metadata));
            }
        });
    }

    /**
     * Toggles Location tracking
     *
     * @param locationTrackingOn true to enable location tracking, false to disable it
     */
    public void toggleLocationTracking(final boolean locationTrackingOn){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EnableLocationTrackingEvent(locationTrackingOn));
            }
        });
    }

    /**
     * removes all triggers
     */
    public void cancelAllTriggers(){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CancelTriggerEvent());
            }
        });
    }

    /**
     * removes a specific trigger by id.
     * @param triggerId id of the trigger to cancel
     */
    public void cancelTriggerWithId(final Long triggerId){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CancelTriggerEvent(triggerId));
            }
        });
    }

    /**
     * Retrieves all active Triggers for this SDK instance
     */
    public void getActiveTriggers(){
        postNewEvent(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GetActiveTriggersEvent());
            }
        });
    }

    /**
     * Displays a notification with basic information using the default icon and a 1000ms delay
     *
     * @param context context used to build the notification
     * @param title String for title of notification
     * @param message String for message of notification
     * @param missionUuid String containing the notification destination
     */
    public void displayNotification(Context context, String title, String message, String missionUuid) {
        // Goes through the singleton, not this instance, with eventDelay as the delay.
        getInstance().displayNotificationWithDelay(context, title, message, missionUuid, eventDelay);
    }

    /**
     * Displays a notification with basic information using the default icon and a specific delay
     * of at least 1000ms
     *
     * @param context context used to build the notification
     * @param title String for title of notification
     * @param message String for message of notification
     * @param missionUuid String containing the notification destination
     * @param delay specific delay before notification is posted
     */
    public void displayNotificationWithDelay(final Context context, final String title, final String message, final String missionUuid, final long delay) {

        // Clamps to the floor: a delay of 500 becomes 1000, while 3000 stays 3000.
        long notificationDelay = (delay < eventDelay)?eventDelay:delay;

        Runnable displayNotification = new Runnable() {
            @Override
            public void run() {
                NotificationBuilder.buildNotification(context, title, message, 0, missionUuid, Utils.isPrirelorLink(missionUuid));
            }
        };

        new Handler().postDelayed(displayNotification, notificationDelay);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so callers need a thread with a Looper,
     * such as the main thread. All events share the same delay, so they run in the order they were
     * queued.
     */
    private void postNewEvent(Runnable event) {
        new Handler().postDelayed(event, eventDelay);
    }

    /**
     * Stops the service and clears the flag even if init never started it.
     */
    public void stop(Context context) {
        context.stopService(new Intent(context, MomentsAwarenessService.class));
        isActive = false;
    }

    public boolean isActive() {
        return isActive;
    }

    public String buildDeeplinkToMission(String missionId, HashMap<String, String> data){
        return DeeplinkUtil.buildMissionDeeplink(missionId,data);
    }

    /**
     * An empty string means launching without deep-link extras.
     */
    public void openPrirelor(Context context){
        openPrirelorWithDeeplink(context, "");
    }

    public void openPrirelorWithDeeplink(Context context, String deeplinkUri) {
        context.startActivity(prirelorIntent(context, deeplinkUri));
    }

    /**
     * The intent that opens Prirelor on the deep link, or its store page when it is not installed.
     */
    public static Intent prirelorIntent(Context context, String deeplinkUri) {
        // Returns null when the package is not installed, which leads to the store-page fallback.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PRIRELOR_PACKAGE_NAME);
        if (intent != null) {
            intent.setAction(Intent.ACTION_VIEW);
            // deeplinkUri is dereferenced, so it must be non-null. Only a non-empty link adds
            // extras and NEW_TASK|CLEAR_TASK, which makes the app start in a fresh task.
            // CLEAR_TASK has effect only together with NEW_TASK.
            if (deeplinkUri.length() > 0){
                intent.putExtra("is_deep_link_flag", true);
                intent.putExtra("deep_link_uri", deeplinkUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }else{
            // The target app is not installed, so the store listing is opened instead.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vokal.prirelor"));
        }
        return intent;
    }
}
