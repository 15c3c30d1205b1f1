/*
 * Forwards a lifecycle owner's ON_START and ON_STOP events to a callback as onForeground and
 * onBackground.
 */
package com.bratanix.android.nakedfit.ui.observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ForegroundBackgroundObserver implements LifecycleObserver{

    public interface ForegroundBackgroundInterface{

        void onForeground();

        void onBackground();
    }

    /**
     * Set once in the constructor and invoked on every start and stop.
     */
    private ForegroundBackgroundInterface mInterface;

    public ForegroundBackgroundObserver(ForegroundBackgroundInterface reminder) {
        this.mInterface = reminder;
    }

    /**
     * Runs each time the owner reaches STARTED, so onForeground can fire many times per owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void connectListener() {
        mInterface.onForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void disconnectListener() {
       mInterface.onBackground();
    }
}
