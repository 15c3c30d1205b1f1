package com.prirelor.sdk.events.moments;

import com.prirelor.sdk.models.triggers.Trigger;

import java.util.ArrayList;

/**
 * Carries a list of currently active triggers.
 */

public class SendActiveTriggersEvent {

    /**
     * Package-visible; it holds the list passed in without copying it.
     */
    ArrayList<Trigger> triggers;

    public SendActiveTriggersEvent(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }

    /**
     * Returns that same list, so any change a receiver makes also shows in the event.
     */
    public ArrayList<Trigger> getTriggers() {
        return triggers;
    }
}
