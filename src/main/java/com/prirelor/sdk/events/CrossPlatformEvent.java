/*
 * Carries a single message string, stored exactly as given.
 */
package com.prirelor.sdk.events;

public class CrossPlatformEvent {

    private String message;

    public CrossPlatformEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
