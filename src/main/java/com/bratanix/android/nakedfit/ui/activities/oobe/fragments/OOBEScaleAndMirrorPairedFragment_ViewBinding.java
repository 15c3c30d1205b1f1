/*
 * Routes clicks on the layout's next_button to
 * OOBEScaleAndMirrorPairedFragment.onNextStepButtonClick without storing the view on the fragment.
 * unbind removes that listener and may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEScaleAndMirrorPairedFragment_ViewBinding implements Unbinder {
  private OOBEScaleAndMirrorPairedFragment target;

  /**
   * Held only so unbind can detach the listener, since no fragment field keeps the button.
   */
  private View nextButtonView;

  public OOBEScaleAndMirrorPairedFragment_ViewBinding(
      final OOBEScaleAndMirrorPairedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no next_button view; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextStepButtonClick'");
    nextButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches the step handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEScaleAndMirrorPairedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
