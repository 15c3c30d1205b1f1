package com.bratanix.android.nakedfit.domain.model;

/**
 * A notifications-SDK mission the session holds in memory while the app runs.
 */
public class PrirelorMission {
    private String mId;
    private String mName;

    public PrirelorMission(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
