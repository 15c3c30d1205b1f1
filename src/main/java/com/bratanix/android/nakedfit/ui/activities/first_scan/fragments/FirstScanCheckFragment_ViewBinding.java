/*
 * Wires the next button of FirstScanCheckFragment to onGoodToGoClick with a debouncing click
 * listener, and fails at construction if the button is not in the layout. unbind may run only
 * once: it drops the fragment reference and removes the listener, and any later call throws
 * IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanCheckFragment_ViewBinding implements Unbinder {
  private FirstScanCheckFragment target;

  private View view7f0a0126;

  public FirstScanCheckFragment_ViewBinding(final FirstScanCheckFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_check_nextBtn, "method 'onGoodToGoClick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodToGoClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
