/*
 * Hooks the next button of FirstScanPoseFragment to onShowTheScanFragment through a debouncing
 * click listener, and throws at construction if the layout lacks the button. unbind clears the
 * fragment reference and the listener; it is valid once, and another call throws
 * IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanPoseFragment_ViewBinding implements Unbinder {
  private FirstScanPoseFragment target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View view7f0a012d;

  public FirstScanPoseFragment_ViewBinding(final FirstScanPoseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_pose_nextBtn, "method 'onShowTheScanFragment'");
    view7f0a012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTheScanFragment();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
  }
}
