/*
 * Routes lifecycle events to a ForegroundBackgroundObserver. ON_START calls connectListener,
 * ON_STOP calls disconnectListener, and every other event does nothing.
 */
package com.bratanix.android.nakedfit.ui.observers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundObserver_LifecycleAdapter implements GeneratedAdapter {

    final ForegroundBackgroundObserver mReceiver;

    ForegroundBackgroundObserver_LifecycleAdapter(ForegroundBackgroundObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no ON_ANY handler, so any-event passes return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall must allow the call by method name and call type 1.
            // Without a logger, the handler always runs.
            if (!hasLogger || logger.approveCall("connectListener", 1)) {
                mReceiver.connectListener();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("disconnectListener", 1)) {
                mReceiver.disconnectListener();
            }
            return;
        }
    }
}
