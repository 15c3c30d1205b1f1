/*
 * Wires the next button of FirstScanTheScanFragment to initScan through a debouncing click
 * listener, throwing at construction if the layout has no such button. unbind drops the fragment
 * reference and removes the listener; it is allowed once and throws IllegalStateException when
 * repeated.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanTheScanFragment_ViewBinding implements Unbinder {
  private FirstScanTheScanFragment target;

  private View view7f0a0132;

  public FirstScanTheScanFragment_ViewBinding(final FirstScanTheScanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_the_scan_nextBtn, "method 'initScan'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initScan();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching the released fragment.
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
