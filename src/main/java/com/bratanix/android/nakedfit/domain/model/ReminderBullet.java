package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * One bullet point of a reminder card.
 */
public class ReminderBullet implements Serializable {

    private String mContent;

    public ReminderBullet(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
