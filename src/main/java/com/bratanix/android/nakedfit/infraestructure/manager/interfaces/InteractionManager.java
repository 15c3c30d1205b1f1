/*
 * Declares tracking of user interaction: elapsed time without interaction, timing-out flags, an
 * RxJava Observable of Integer values and disposal of its subscriptions.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import io.reactivex.Observable;

public interface InteractionManager {
    boolean hasTimingOutOnOOBE();
    void resetValues();
    boolean getHasTimingOut();
    void updateValues(int curren1, boolean value2);
    long getTimeWithoutInteraction();
    void onInteraction();
    Observable<Integer> setInteractionObserver();
    void destroyDisposables();
}
