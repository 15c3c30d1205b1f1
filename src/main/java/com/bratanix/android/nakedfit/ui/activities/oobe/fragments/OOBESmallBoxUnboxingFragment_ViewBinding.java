/*
 * Connects the small-box fragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * where the field type needs it, and installs debouncing click listeners that call back into the
 * fragment. The clickable views are kept in fields so unbind can remove their listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import lv.joaquin.lottieviewpagercomponent.LottiePager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class OOBESmallBoxUnboxingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private OOBESmallBoxUnboxingFragment target;

  private View continueButtonView;

  private View replayAnimationView;

  public OOBESmallBoxUnboxingFragment_ViewBinding(final OOBESmallBoxUnboxingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLottiePager = Utils.findRequiredViewAsType(source, R.id.lottie_view_pager, "field 'mLottiePager'", LottiePager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueButtonClick'");
    target.mContinueButton = Utils.castView(view, R.id.continue_button, "field 'mContinueButton'", TextView.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on another, which guards
    // against double-starting the next step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_animation, "field 'mReplyAnimationView' and method 'onReplyAnimationClick'");
    target.mReplyAnimationView = view;
    replayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyAnimationClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBESmallBoxUnboxingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottiePager = null;
    target.mPagerIndicator = null;
    target.mContinueButton = null;
    target.mReplyAnimationView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    replayAnimationView.setOnClickListener(null);
    replayAnimationView = null;
  }
}
