/*
 * Carries no data; the request is conveyed only by the event's type.
 */
package com.prirelor.sdk.events.moments;

public class RemoveTriggerEvent {
    public RemoveTriggerEvent() {}
}
