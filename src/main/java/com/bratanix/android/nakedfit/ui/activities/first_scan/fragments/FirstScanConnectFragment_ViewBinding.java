/*
 * Connects FirstScanConnectFragment to its layout. The constructor fills mBodyTv and sends clicks
 * on the next button to onSearchScanner through a debouncing listener, throwing if either view is
 * absent. unbind clears the field and the listener and may be called only once; a second call
 * throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class FirstScanConnectFragment_ViewBinding implements Unbinder {
  private FirstScanConnectFragment target;

  private View view7f0a0128;

  public FirstScanConnectFragment_ViewBinding(final FirstScanConnectFragment target, View source) {
    this.target = target;

    View view;
    target.mBodyTv = Utils.findRequiredViewAsType(source, R.id.fragment_first_scan_connect_body_tv, "field 'mBodyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_connect_nextBtn, "method 'onSearchScanner'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchScanner();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the fragment's views can still
    // be set to null.
    FirstScanConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyTv = null;

    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
