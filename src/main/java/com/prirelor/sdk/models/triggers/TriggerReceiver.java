package com.prirelor.sdk.models.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirelor.sdk.events.moments.FireTriggerEvent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * This is a Receiver triggered by the alarm manager, and it is an
 * extension of broadcast Receiver. Once the Receiver receives the
 * broadcast to fire the trigger, the receiver posts a FireTriggerEvent.
 */
public class TriggerReceiver extends BroadcastReceiver {
    /**
     * These extra keys must match the ones written into the alarm intent.
     */
    public static final String NOTIFICATION_DESTINATION = "not_action_mission_id";
    public static final String NOTIFICATION_ACTION_CONTENT = "not_action_content";
    public static final String NOTIFICATION_ACTION_TITLE = "not_action_title";
    public static final String NOTIFICATION_ACTION_IMAGE_RES = "not_action_image_res";
    public static final String NOTIFICATION_ID = "action_id";
    public static final String TRIGGER_ID = "triggerID";
    public static final String EXPIRE_TIME = "expireTime";

    /**
     * The onReceive method is the system callback method for
     * BroadcastReceiver classes. In the implementation of this
     * method, the expire time of the trigger is checked against the
     * current time, and with that information the event is fired -
     * serialized in the FireTriggerEvent.
     * @param context - The application context of the app.
     * @param intent - The intent that was sent once the time condition is true.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // With no extra the value defaults to 0. Any current time then exceeds it, so the alarm is
        // ended after this firing.
        Long expireTime = intent.getLongExtra(EXPIRE_TIME, 0);
        Long currentTime = new Date().getTime();
        boolean shouldEndAlarm = currentTime > expireTime;

        // Posted on the default bus, where MomentsAwarenessService picks it up. The original
        // intent travels with the event so the alarm can be cancelled later.
        EventBus.getDefault().post(new FireTriggerEvent(intent, shouldEndAlarm, false));
    }
}
