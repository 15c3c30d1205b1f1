/*
 * Connects OOBELargeBoxUnboxingFragment to its inflated layout. The constructor looks up the four
 * views by id, stores them in the fragment's fields and routes the continue and replay clicks to
 * the fragment's handlers; unbind reverses all of that.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import lv.joaquin.lottieviewpagercomponent.LottiePager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class OOBELargeBoxUnboxingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private OOBELargeBoxUnboxingFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set here.
   */
  private View continueButtonView;

  private View replayAnimationView;

  @UiThread
  public OOBELargeBoxUnboxingFragment_ViewBinding(final OOBELargeBoxUnboxingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has the wrong type, so the layout must contain all four ids.
    target.mLottiePager = Utils.findRequiredViewAsType(source, R.id.lottie_view_pager, "field 'mLottiePager'", LottiePager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueButtonClick'");
    target.mContinueButton = Utils.castView(view, R.id.continue_button, "field 'mContinueButton'", TextView.class);
    continueButtonView = view;
    // A debounced listener, so a quick second tap is ignored instead of calling the handler twice.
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
  @CallSuper
  public void unbind() {
    OOBELargeBoxUnboxingFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottiePager = null;
    target.mPagerIndicator = null;
    target.mContinueButton = null;
    target.mReplyAnimationView = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    replayAnimationView.setOnClickListener(null);
    replayAnimationView = null;
  }
}
