/*
 * Rebuilds a fired trigger's details from an Intent: its id, the intent itself, whether the alarm
 * should end and whether it is a location trigger. When the intent carries notification extras, it
 * also rebuilds a NotificationAction to perform.
 */
package com.prirelor.sdk.events.moments;

import android.content.Intent;

import com.prirelor.sdk.models.actions.Action;
import com.prirelor.sdk.models.actions.NotificationAction;

public class FireTriggerEvent {

    private Action action;
    private String triggerID;
    private Intent triggerIntent;
    private boolean shouldEnd;

    private boolean isLocationTrigger;

    public FireTriggerEvent(Intent intent, boolean refresh, boolean isLocationTrigger) {
        // A missing triggerID extra yields 0, so the id string becomes "0".
        this.triggerID = String.valueOf(intent.getLongExtra("triggerID", 0));
        this.triggerIntent = intent;
        this.shouldEnd = refresh;
        this.isLocationTrigger = isLocationTrigger;

        // Without the mission id extra the action stays null, so getAction returns null.
        if (intent.hasExtra("not_action_mission_id")) {
            recreateNotificationAction(intent);
        }
    }

    /**
     * Same as the other constructor, except that the end flag is always false.
     */
    public FireTriggerEvent(Intent intent, boolean isLocationTrigger) {
        this.triggerID = String.valueOf(intent.getLongExtra("triggerID", 0));
        this.triggerIntent = intent;
        this.shouldEnd = false;
        this.isLocationTrigger = isLocationTrigger;

        if (intent.hasExtra("not_action_mission_id")) {
            recreateNotificationAction(intent);
        }
    }

    private void recreateNotificationAction(Intent intent) {
        // The mission id becomes the action's destination, because it is the first constructor
        // argument. A missing image extra gives resource 0, and missing text extras give null.
        String missionID = intent.getStringExtra("not_action_mission_id");
        String title = intent.getStringExtra("not_action_title");
        String content = intent.getStringExtra("not_action_content");
        int resource = intent.getIntExtra("not_action_image_res", 0);

        action = new NotificationAction(missionID, title, content, resource);
    }

    public String getTriggerID() {
        return triggerID;
    }

    public Action getAction() {
        return action;
    }

    public boolean shouldEndAlarm() {
        return shouldEnd;
    }

    public Intent getTriggerIntent() {
        return triggerIntent;
    }

    public boolean isLocationTrigger() {
        return isLocationTrigger;
    }
}
