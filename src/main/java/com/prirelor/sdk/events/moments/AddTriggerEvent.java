/*
 * Carries one trigger to be added; the event holds the reference passed in and does not copy it.
 */
package com.prirelor.sdk.events.moments;

import com.prirelor.sdk.models.triggers.Trigger;

public class AddTriggerEvent {

    private Trigger trigger;

    public AddTriggerEvent(Trigger trigger) {
        this.trigger = trigger;
    }

    public Trigger getTrigger() {
        return trigger;
    }
}
