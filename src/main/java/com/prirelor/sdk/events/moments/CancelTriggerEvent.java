/*
 * Asks for triggers to be cancelled: the no-argument form means all of them, while the id form
 * names one trigger.
 */
package com.prirelor.sdk.events.moments;

public class CancelTriggerEvent {

    private boolean shouldRemoveAll;
    private Long id;

    public CancelTriggerEvent() {
        shouldRemoveAll = true;
    }

    public CancelTriggerEvent(Long id) {
        this.id = id;
        shouldRemoveAll = false;
    }

    public boolean shouldRemoveAll() {
        return shouldRemoveAll;
    }

    /**
     * Null when the event was built to remove all triggers.
     */
    public Long getTargetId() {
        return id;
    }
}
