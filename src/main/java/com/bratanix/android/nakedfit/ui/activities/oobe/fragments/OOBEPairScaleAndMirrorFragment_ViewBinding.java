/*
 * Connects OOBEPairScaleAndMirrorFragment's two view fields to views in the inflated layout and
 * routes replay clicks to onReplayAnimationClick; unbind undoes all of it. The constructor does
 * every lookup, and unbind may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class OOBEPairScaleAndMirrorFragment_ViewBinding implements Unbinder {
  private OOBEPairScaleAndMirrorFragment target;

  private View replayAnimationView;

  public OOBEPairScaleAndMirrorFragment_ViewBinding(
      final OOBEPairScaleAndMirrorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a LottieAnimationView;
    // the quoted text names the field in that error.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.replay_animation, "field 'mReplayAnimationView' and method 'onReplayAnimationClick'");
    target.mReplayAnimationView = view;
    // Kept apart from the fragment field so unbind can still remove the listener after the target
    // is cleared.
    replayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayAnimationClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEPairScaleAndMirrorFragment target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mReplayAnimationView = null;

    replayAnimationView.setOnClickListener(null);
    replayAnimationView = null;
  }
}
