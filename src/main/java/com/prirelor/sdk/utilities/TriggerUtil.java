package com.prirelor.sdk.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.prirelor.sdk.models.actions.NotificationAction;
import com.prirelor.sdk.models.triggers.TimeTrigger;
import com.prirelor.sdk.models.triggers.Trigger;
import com.prirelor.sdk.models.triggers.TriggerReceiver;

/**
 * Builds the intents that fire triggers and sets or cancels their alarms. An alarm's request
 * code is the trigger id cast to int, and its flags are {@link #FLAGS}, so that the same
 * PendingIntent can be built again to cancel it.
 */
public class TriggerUtil {

    public static final int FLAGS = PendingIntent.FLAG_IMMUTABLE;

    /**
     * An explicit intent for {@link TriggerReceiver} with the trigger's extras and its end time as
     * the expire time.
     */
    public static Intent makeAlarmIntent(Context context, TimeTrigger trigger) {
        return putTriggerExtras(new Intent(context, TriggerReceiver.class), trigger)
                .putExtra(TriggerReceiver.EXPIRE_TIME, trigger.getEndTriggerTime());
    }

    /**
     * Puts the trigger id and, for a notification action, the extras that rebuild it when the
     * trigger fires.
     */
    public static Intent putTriggerExtras(Intent intent, Trigger trigger) {
        intent.putExtra(TriggerReceiver.TRIGGER_ID, trigger.getId());
        if (trigger.getAction() instanceof NotificationAction) {
            NotificationAction action = (NotificationAction) trigger.getAction();
            intent.putExtra(TriggerReceiver.NOTIFICATION_DESTINATION, action.getDestination())
                    .putExtra(TriggerReceiver.NOTIFICATION_ACTION_TITLE, action.getTitle())
                    .putExtra(TriggerReceiver.NOTIFICATION_ACTION_CONTENT, action.getContent())
                    .putExtra(TriggerReceiver.NOTIFICATION_ACTION_IMAGE_RES, action.getDrawableResource())
                    .putExtra(TriggerReceiver.NOTIFICATION_ID, action.getId());
        }
        return intent;
    }

    /**
     * Sets the alarm at the trigger's start time, repeating on its interval when it has one.
     */
    public static PendingIntent createAlarmForTrigger(Context context, TimeTrigger trigger) {
        PendingIntent pendingIntent = createIntentForTrigger(context, trigger);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (trigger.isRepeating() && trigger.getRepeatInterval() != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger.getStartTriggerTime(),
                    trigger.getRepeatInterval(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, trigger.getStartTriggerTime(), pendingIntent);
        }
        return pendingIntent;
    }

    /**
     * The trigger's alarm PendingIntent, without setting an alarm.
     */
    public static PendingIntent createIntentForTrigger(Context context, TimeTrigger trigger) {
        return PendingIntent.getBroadcast(context, (int) trigger.getId(),
                makeAlarmIntent(context, trigger), FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancels the alarm that sent triggerIntent.
     */
    public static void endAlarm(Context context, Intent triggerIntent, int triggerID) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, triggerID, triggerIntent, FLAGS);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
