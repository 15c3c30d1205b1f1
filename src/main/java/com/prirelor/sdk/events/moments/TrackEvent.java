/*
 * Carries a named event with string key-value metadata; both are stored as passed, and the map is
 * not copied.
 */
package com.prirelor.sdk.events.moments;

import java.util.HashMap;

public class TrackEvent {

    private String event;
    private HashMap<String, String> metadata;

    public TrackEvent(String event, HashMap<String, String> metadata) {
        this.event = event;
        this.metadata = metadata;
    }

    public String getEvent() {
        return event;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }
}
