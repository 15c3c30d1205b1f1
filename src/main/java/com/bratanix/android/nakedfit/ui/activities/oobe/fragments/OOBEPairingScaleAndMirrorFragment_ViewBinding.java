/*
 * Binds OOBEPairingScaleAndMirrorFragment's animation field to the layout's lottie_animation view
 * and clears it again on unbind. No click listeners are attached, so the field is all unbind has
 * to null, and unbind may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class OOBEPairingScaleAndMirrorFragment_ViewBinding implements Unbinder {
  private OOBEPairingScaleAndMirrorFragment target;

  public OOBEPairingScaleAndMirrorFragment_ViewBinding(
      OOBEPairingScaleAndMirrorFragment target, View source) {
    this.target = target;

    // Throws if the layout has no lottie_animation view of type LottieAnimationView.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    OOBEPairingScaleAndMirrorFragment target = this.target;
    // Stops a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
  }
}
