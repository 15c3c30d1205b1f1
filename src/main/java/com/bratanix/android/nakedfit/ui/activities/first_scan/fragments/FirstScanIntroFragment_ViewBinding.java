/*
 * Connects FirstScanIntroFragment to its layout. The constructor fills mNameTextView and attaches
 * debouncing click listeners that call onCancelClick for the cancel button and onNextClick for the
 * next button, failing if any of the three views is missing. Each button is kept in its own field
 * so unbind can remove exactly those listeners. unbind runs once; a repeat call throws
 * IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanIntroFragment_ViewBinding implements Unbinder {
  private FirstScanIntroFragment target;

  private View view7f0a012a;

  private View view7f0a012b;

  public FirstScanIntroFragment_ViewBinding(final FirstScanIntroFragment target, View source) {
    this.target = target;

    View view;
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_first_scan_nameTv, "field 'mNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_intro_cancel_bt, "method 'onCancelClick'");
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The local view is reused for the second button after the first has been stored in its field.
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_intro_nextBtn, "method 'onNextClick'");
    view7f0a012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstScanIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;

    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
  }
}
