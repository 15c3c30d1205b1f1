/*
 * Wires three click targets of a NoScannerFragment: the troubleshooting link, the cancel view and
 * the retry view. Each gets a debounced listener that calls the fragment's matching method. No
 * fragment fields are set, so the binding keeps the views only to detach their listeners in
 * unbind. Each lookup throws an IllegalStateException when its id is missing from the layout.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class NoScannerFragment_ViewBinding implements Unbinder {
  private NoScannerFragment target;

  private View view7f0a005a;

  private View view7f0a0075;

  private View view7f0a0245;

  public NoScannerFragment_ViewBinding(final NoScannerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ble_troubleshooting, "method 'onBleTroubleshootingLinkClick'");
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBleTroubleshootingLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    view7f0a0245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, target is checked and cleared directly without a local copy,
    // since no fragment fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // After unbind the views hold no listener and therefore no reference to the fragment.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
  }
}
