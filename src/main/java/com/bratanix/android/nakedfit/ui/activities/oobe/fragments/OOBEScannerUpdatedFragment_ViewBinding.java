/*
 * Binds OOBEScannerUpdatedFragment's animation and replay fields and connects two click handlers:
 * replay_animation goes to onReplayAnimationClick and continue_bt to onContinueClick. unbind nulls
 * both fields and removes both listeners, and may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class OOBEScannerUpdatedFragment_ViewBinding implements Unbinder {
  private OOBEScannerUpdatedFragment target;

  /**
   * Kept with continueBtnView so unbind can remove the listeners after target is cleared.
   */
  private View replayAnimationView;

  private View continueBtnView;

  public OOBEScannerUpdatedFragment_ViewBinding(final OOBEScannerUpdatedFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if lottie_animation is missing or is not a LottieAnimationView.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.replay_animation, "field 'mReplayAnimationView' and method 'onReplayAnimationClick'");
    // The replay view is both a fragment field and a click target, so it is stored twice.
    target.mReplayAnimationView = view;
    replayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayAnimationClick();
      }
    });
    // The same local is reused; continue_bt is wired for clicks only and is not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.continue_bt, "method 'onContinueClick'");
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEScannerUpdatedFragment target = this.target;
    // Stops a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mReplayAnimationView = null;

    replayAnimationView.setOnClickListener(null);
    replayAnimationView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
