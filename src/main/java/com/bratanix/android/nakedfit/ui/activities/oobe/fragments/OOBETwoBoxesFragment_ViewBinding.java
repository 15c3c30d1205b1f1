/*
 * Binds the two-boxes fragment's four animation views, touch container and confirmation button to
 * its fields. It also connects the touch container, confirmation button and help text to their
 * handlers, and clears all of these on unbind. Each view is looked up as required by id. Click
 * targets get debouncing listeners, while the touch container gets a plain touch listener whose
 * return value comes from the fragment.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class OOBETwoBoxesFragment_ViewBinding implements Unbinder {
  private OOBETwoBoxesFragment target;

  /**
   * The three listener-bearing views are kept so unbind can detach their listeners.
   */
  private View touchContainerView;

  private View confirmationButtonView;

  private View helpTextView;

  public OOBETwoBoxesFragment_ViewBinding(final OOBETwoBoxesFragment target, View source) {
    this.target = target;

    View view;
    target.mBoxesAnimationNone = Utils.findRequiredViewAsType(source, R.id.boxes_animation_none, "field 'mBoxesAnimationNone'", LottieAnimationView.class);
    target.mBoxesAnimationSmall = Utils.findRequiredViewAsType(source, R.id.boxes_animation_small, "field 'mBoxesAnimationSmall'", LottieAnimationView.class);
    target.mBoxesAnimationLarge = Utils.findRequiredViewAsType(source, R.id.boxes_animation_large, "field 'mBoxesAnimationLarge'", LottieAnimationView.class);
    target.mBoxesAnimationBoth = Utils.findRequiredViewAsType(source, R.id.boxes_animation_both, "field 'mBoxesAnimationBoth'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.boxes_animation_touch_container, "field 'mBoxesAnimationTouchContainer' and method 'onBoxesAnimationTouchContainerClick'");
    target.mBoxesAnimationTouchContainer = Utils.castView(view, R.id.boxes_animation_touch_container, "field 'mBoxesAnimationTouchContainer'", RelativeLayout.class);
    touchContainerView = view;
    // A plain OnTouchListener passes every MotionEvent through, so the fragment decides which
    // actions to handle and whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onBoxesAnimationTouchContainerClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation_button, "field 'mConfirmationButton' and method 'onConfirmationButtonClick'");
    target.mConfirmationButton = Utils.castView(view, R.id.confirmation_button, "field 'mConfirmationButton'", TextView.class);
    confirmationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationButtonClick();
      }
    });
    // The help text is bound only to a method and has no matching field, so unbind clears nothing
    // on the fragment for it.
    view = Utils.findRequiredView(source, R.id.help_text, "method 'onDisclosureClick'");
    helpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclosureClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBETwoBoxesFragment target = this.target;
    // A repeated unbind throws; target doubles as the bound/unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoxesAnimationNone = null;
    target.mBoxesAnimationSmall = null;
    target.mBoxesAnimationLarge = null;
    target.mBoxesAnimationBoth = null;
    target.mBoxesAnimationTouchContainer = null;
    target.mConfirmationButton = null;

    // Removing the touch and click listeners drops their references to the fragment.
    touchContainerView.setOnTouchListener(null);
    touchContainerView = null;
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
    helpTextView.setOnClickListener(null);
    helpTextView = null;
  }
}
