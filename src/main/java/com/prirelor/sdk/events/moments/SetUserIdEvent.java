/*
 * Carries a user id as a boxed Long, which may be null.
 */
package com.prirelor.sdk.events.moments;

public class SetUserIdEvent {

    private Long userId;

    public SetUserIdEvent(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }
}
