/*
 * Carries the text describing a created notification; the text is stored as given, including null.
 */
package com.prirelor.sdk.events;

public class NotificationCreatedEvent {

    private String eventText;

    public NotificationCreatedEvent(String eventText) {
        this.eventText = eventText;
    }

    public String getEventText() {
        return eventText;
    }
}
