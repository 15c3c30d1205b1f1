/*
 * Connects FirstScanAlignScaleFragment to its inflated layout. The constructor looks up the body
 * text view and the next button, failing if either is missing, and sends button clicks to
 * showAlignScale through a debouncing listener that ignores rapid repeats. unbind reverses this
 * once, clearing the fragment's field and the click listener; a second call throws
 * IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanAlignScaleFragment_ViewBinding implements Unbinder {
  private FirstScanAlignScaleFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f0a0125;

  public FirstScanAlignScaleFragment_ViewBinding(final FirstScanAlignScaleFragment target,
      View source) {
    this.target = target;

    View view;
    target.mBodyTv = Utils.findRequiredViewAsType(source, R.id.fragment_first_scan_align_scale_body_tv, "field 'mBodyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_align_scale_nextBtn, "method 'showAlignScale'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlignScale();
      }
    });
  }

  @Override
  public void unbind() {
    FirstScanAlignScaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyTv = null;

    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
  }
}
