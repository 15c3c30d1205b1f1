package com.prirelor.sdk.events.moments;

/**
 * Requests the list of all currently active triggers.
 */

public class GetActiveTriggersEvent {

    /**
     * Carries no data; the event type alone is the request.
     */
    public GetActiveTriggersEvent() {
    }
}
