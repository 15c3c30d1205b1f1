/*
 * Connects the tip dialog to its inflated layout. The constructor looks up the five text and image
 * views and stores them in the dialog's fields, then routes clicks on the close view to
 * onCloseClick through a listener that ignores clicks in quick succession. unbind reverses this
 * and may be called only once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScaleAlignTipDialogFragment_ViewBinding implements Unbinder {
  private ScaleAlignTipDialogFragment target;

  /**
   * Held so unbind can detach the click listener from the close view.
   */
  private View view7f0a008b;

  public ScaleAlignTipDialogFragment_ViewBinding(final ScaleAlignTipDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageIv'", ImageView.class);
    target.mFirstTipTv = Utils.findRequiredViewAsType(source, R.id.first_tip, "field 'mFirstTipTv'", TextView.class);
    target.mSecondTipTv = Utils.findRequiredViewAsType(source, R.id.second_tip, "field 'mSecondTipTv'", TextView.class);
    target.mThirdTipTv = Utils.findRequiredViewAsType(source, R.id.third_tip, "field 'mThirdTipTv'", TextView.class);
    // findRequiredView throws if the layout has no close view, so a missing id fails at bind time
    // rather than on the first click.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view7f0a008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScaleAlignTipDialogFragment target = this.target;
    // target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mImageIv = null;
    target.mFirstTipTv = null;
    target.mSecondTipTv = null;
    target.mThirdTipTv = null;

    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
  }
}
