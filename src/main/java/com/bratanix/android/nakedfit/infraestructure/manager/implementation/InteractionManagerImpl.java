/*
 * Tracks how long the user has gone without interacting and turns that into a stream of status
 * codes: 1 while the user is active, 2 while timing out, and 3 once timed out. Callers report
 * activity through onInteraction, which goes through mActionsPublishSubject and sets a flag. A
 * repeating timer reads and clears that flag on each tick. setInteractionObserver starts both the
 * timer and the action subscription, and it returns the status stream. The fields are volatile
 * because the interval timer runs on an RxJava scheduler thread, not on the caller's thread.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class InteractionManagerImpl implements InteractionManager {

  public static final String INTERACTION_KEY = "interaction";

  private Disposable mTimerDisposable;
  private Disposable mActionsDisposable;

  private PublishSubject<Integer>
      mShowAreYouStillPublishSubject = PublishSubject.create();
  private PublishSubject<String> mActionsPublishSubject = PublishSubject.create();

  /**
   * Number of ticks in a row without interaction. It drops back to 1 on the first tick after any
   * interaction.
   */
  private volatile long mTimeWithoutInteraction = 0;

  private volatile boolean mHasInteracted = false;
  private volatile boolean mHasTimingOut = false;
  private volatile boolean mHasTimingOutOnOOBE = false;

  @Override
  public void destroyDisposables() {
    if (mTimerDisposable != null) {
      mTimerDisposable.dispose();
    }
    if (mActionsDisposable != null) {
      mActionsDisposable.dispose();
    }
  }

  @Override
  public void resetValues() {
    mTimeWithoutInteraction = 0;
    mHasInteracted = false;
    mHasTimingOut = false;

    destroyDisposables();
  }

  @Override
  public void onInteraction() {
    mActionsPublishSubject.onNext(INTERACTION_KEY);
  }

  @Override
  public Observable<Integer> setInteractionObserver() {

    // Any earlier timer and action subscription are disposed first, so repeated calls never leave
    // two timers emitting into the same subject.
    destroyDisposables();
    resetTimer();

    // Each action only raises a flag. The timer decides on the next tick what that flag means.
    mActionsDisposable = mActionsPublishSubject
        .subscribe(action -> mHasInteracted = true, throwable -> {
        });

    // This is a PublishSubject, so subscribers receive only the codes emitted after they
    // subscribe.
    return mShowAreYouStillPublishSubject;
  }

  @Override
  public void updateValues(final int timeWithoutInteraction, final boolean hasTimingOut) {
    mTimeWithoutInteraction = timeWithoutInteraction;
    // Marking the state as interacted means the next tick resets the counter to 1 and emits 1.
    mHasInteracted = true;
    mHasTimingOutOnOOBE = false;
    mHasTimingOut = hasTimingOut;
  }

  @Override
  public long getTimeWithoutInteraction() {
    return mTimeWithoutInteraction;
  }

  @Override
  public boolean getHasTimingOut() {
    return mHasTimingOut;
  }

  @Override
  public boolean hasTimingOutOnOOBE() {
    return mHasTimingOutOnOOBE;
  }

  // Counts idle ticks: emits 1 (keep alive), 2 from the 5th tick (timing out), 3 at the 10th (timed out)
  private void resetTimer() {
    mTimerDisposable = Observable.interval(1, NakedConfiguration.TIME_UNIT_MINUTES)
        .doOnNext(it -> {
          if (mHasInteracted) {
            mTimeWithoutInteraction = 1;
            mHasInteracted = false;
            Timber.d("InteractionManagerImpl: %s", String.valueOf(1L));
            Timber.d("InteractionManagerImpl: %s", "KEEP_ALIVE");
            mShowAreYouStillPublishSubject.onNext(1);
          } else {
            // Example, starting from 0 with no interaction: ticks 1 to 4 emit 1, ticks 5 to 9 emit
            // 2, and tick 10 emits 3.
            mTimeWithoutInteraction++;

            if (mTimeWithoutInteraction == 10L) {
              Timber.d("InteractionManagerImpl: %s", String.valueOf(mTimeWithoutInteraction));
              Timber.d("InteractionManagerImpl: %s", "TIMED_OUT");
              mShowAreYouStillPublishSubject.onNext(3);
            } else if (mTimeWithoutInteraction >= 5L) {
              mHasTimingOut = true;

              // Only the counts 9 and up set this flag. With the counter at 5 to 8 it stays false,
              // even while 2 is being emitted.
              mHasTimingOutOnOOBE = mTimeWithoutInteraction >= 9L;
              Timber.d("InteractionManagerImpl: %s", String.valueOf(mTimeWithoutInteraction));
              Timber.d("InteractionManagerImpl: %s", "TIMING_OUT");
              mShowAreYouStillPublishSubject.onNext(2);
            } else {
              Timber.d("InteractionManagerImpl: %s", String.valueOf(mTimeWithoutInteraction));
              Timber.d("InteractionManagerImpl: %s", "KEEP_ALIVE");
              mShowAreYouStillPublishSubject.onNext(1);
            }
          }

        }).subscribe();
  }
}
