/*
 * Binds FirstScanStepOffFragment to its layout. mStepOffAnimation gets the Lottie animation view,
 * and the next button is both stored in mContinueBt as an AppCompatButton and wired to
 * onContinueClick through a debouncing listener. A missing view, or a button of the wrong type,
 * makes the constructor throw. unbind clears both fields and the listener once; a second call
 * throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class FirstScanStepOffFragment_ViewBinding implements Unbinder {
  private FirstScanStepOffFragment target;

  private View view7f0a0131;

  public FirstScanStepOffFragment_ViewBinding(final FirstScanStepOffFragment target, View source) {
    this.target = target;

    View view;
    target.mStepOffAnimation = Utils.findRequiredViewAsType(source, R.id.step_off_body_animation_view, "field 'mStepOffAnimation'", LottieAnimationView.class);
    // One lookup serves both the field and the click handler, so the same button object is cast
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_step_off_nextBtn, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.fragment_first_scan_step_off_nextBtn, "field 'mContinueBt'", AppCompatButton.class);
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstScanStepOffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepOffAnimation = null;
    target.mContinueBt = null;

    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
  }
}
