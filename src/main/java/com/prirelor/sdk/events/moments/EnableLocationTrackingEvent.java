/*
 * Carries a flag saying whether location tracking should be switched on (true) or off (false).
 */
package com.prirelor.sdk.events.moments;

public class EnableLocationTrackingEvent {

    private boolean shouldToggleOn;

    public EnableLocationTrackingEvent(boolean shouldToggleOn) {
        this.shouldToggleOn = shouldToggleOn;
    }

    public boolean shouldToggleOn() {
        return shouldToggleOn;
    }
}
