package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

/**
 * Work waiting to be run later, such as a request to retry once the connection is back, under an
 * identifier that lets it be removed.
 */
public class PendingTask {

    private final String mIdentifier;
    private final Runnable mAction;

    public PendingTask(String identifier, Runnable action) {
        mIdentifier = identifier;
        mAction = action;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void run() {
        mAction.run();
    }
}
