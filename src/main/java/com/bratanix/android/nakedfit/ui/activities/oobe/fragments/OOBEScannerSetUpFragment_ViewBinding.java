/*
 * Binds OOBEScannerSetUpFragment's animation and replay fields and connects two click handlers:
 * replay_animation goes to onReplayAnimationClick and continue_button to onContinueButtonClick.
 * unbind clears both fields and both listeners, and may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class OOBEScannerSetUpFragment_ViewBinding implements Unbinder {
  private OOBEScannerSetUpFragment target;

  /**
   * Kept, together with continueButtonView, so unbind can detach the listeners after nulling
   * target.
   */
  private View replayAnimationView;

  private View continueButtonView;

  public OOBEScannerSetUpFragment_ViewBinding(final OOBEScannerSetUpFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout; this one also throws if the view is
    // not a LottieAnimationView.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.replay_animation, "field 'mReplayAnimationView' and method 'onReplayAnimationClick'");
    // The replay view is both a fragment field and a click target, so it is stored in both places.
    target.mReplayAnimationView = view;
    replayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayAnimationClick();
      }
    });
    // The local variable is reused for the second view; continue_button is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEScannerSetUpFragment target = this.target;
    // Stops a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mReplayAnimationView = null;

    replayAnimationView.setOnClickListener(null);
    replayAnimationView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
